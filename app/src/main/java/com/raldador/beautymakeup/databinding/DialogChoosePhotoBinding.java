/*
 * Binds the dialog_choose_photo layout, a LinearLayout root with three TextViews, so callers can
 * reach tv_cancel, tv_photo_album and tv_taking_picture directly. inflate builds the layout and
 * hands the root to bind. bind checks the three ids in that order and constructs the binding only
 * if all of them exist.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class DialogChoosePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhotoAlbum;

  @NonNull
  public final TextView tvTakingPicture;

  private DialogChoosePhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvPhotoAlbum, @NonNull TextView tvTakingPicture) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPhotoAlbum = tvPhotoAlbum;
    this.tvTakingPicture = tvTakingPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for the root's layout params during inflation. When attachToParent is true
   * it must be non-null, because addView is then called on it.
   */
  @NonNull
  public static DialogChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If tv_cancel is present but tv_photo_album is absent, id holds R.id.tv_photo_album at the
    // break, and tv_taking_picture is never looked up.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_photo_album;
      TextView tvPhotoAlbum = rootView.findViewById(id);
      if (tvPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.tv_taking_picture;
      TextView tvTakingPicture = rootView.findViewById(id);
      if (tvTakingPicture == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. It runs after the lookups, so a wrong root type
      // shows up as a ClassCastException.
      return new DialogChoosePhotoBinding((LinearLayout) rootView, tvCancel, tvPhotoAlbum,
          tvTakingPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
