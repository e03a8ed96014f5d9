/*
 * Holds typed references to the views of the activity_photo_album layout: a grid, a close icon, a
 * title bar and two text labels, all under a ConstraintLayout root. Both inflate overloads inflate
 * the layout and then call bind. bind resolves every child by ID before it builds an instance, so
 * a returned binding never has a null field.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class ActivityPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gvAlbum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind's checked lookups.
   */
  private ActivityPhotoAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull GridView gvAlbum,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlTitle, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gvAlbum = gvAlbum;
    this.ivClose = ivClose;
    this.rlTitle = rlTitle;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build matching layout parameters,
    // without adding the view yet.
    View root = inflater.inflate(R.layout.activity_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break carries the ID that failed out of the block.
    // Lookups run in the order shown, which means the first absent view in that order is the one
    // reported.
    missingId: {
      id = R.id.gv_album;
      GridView gvAlbum = rootView.findViewById(id);
      if (gvAlbum == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityPhotoAlbumBinding((ConstraintLayout) rootView, gvAlbum, ivClose, rlTitle,
          tvConfirm, tvTitle);
    }
    // Reached only through a break; the resource name identifies the missing view in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
