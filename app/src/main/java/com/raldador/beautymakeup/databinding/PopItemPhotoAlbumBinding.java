/*
 * Holds the RelativeLayout root of the photo-album popup item and its one name TextView. Both
 * inflate overloads funnel into bind, which is also the entry point for a view inflated elsewhere,
 * so the id check and the root cast happen in one place.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class PopItemPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPhotoAlbumName;

  private PopItemPhotoAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPhotoAlbumName) {
    this.rootView = rootView;
    this.tvPhotoAlbumName = tvPhotoAlbumName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and then calling addView keeps the parent's layout parameters while
   * leaving attachment to the flag; a true flag with a null parent is not allowed.
   */
  @NonNull
  public static PopItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_item_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopItemPhotoAlbumBinding bind(@NonNull View rootView) {
    // Each required view must exist; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_photo_album_name;
      TextView tvPhotoAlbumName = rootView.findViewById(id);
      if (tvPhotoAlbumName == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a RelativeLayout; any other root type
      // throws ClassCastException here, even though the child lookup has already succeeded.
      return new PopItemPhotoAlbumBinding((RelativeLayout) rootView, tvPhotoAlbumName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
