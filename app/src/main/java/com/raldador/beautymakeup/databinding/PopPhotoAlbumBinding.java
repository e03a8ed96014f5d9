/*
 * Holds the ConstraintLayout root of the photo-album popup and the RecyclerView that lists its
 * entries. inflate resolves the layout and hands the root to bind, which requires the one child to
 * be present and the root to be a ConstraintLayout before building the holder.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class PopPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPhotoAlbum;

  private PopPhotoAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPhotoAlbum) {
    this.rootView = rootView;
    this.rvPhotoAlbum = rvPhotoAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added to the parent afterwards only when the flag is true,
   * so a true flag with a null parent cannot work.
   */
  @NonNull
  public static PopPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPhotoAlbumBinding bind(@NonNull View rootView) {
    // Each required view must exist; the first missing one is reported by its id.
    int id;
    // Only one id is checked, so when the block is left id can only be rv_photo_album and the
    // exception names it.
    missingId: {
      id = R.id.rv_photo_album;
      RecyclerView rvPhotoAlbum = rootView.findViewById(id);
      if (rvPhotoAlbum == null) {
        break missingId;
      }

      return new PopPhotoAlbumBinding((ConstraintLayout) rootView, rvPhotoAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
