/*
 * Binds the item_home_unfocused_photo layout: a ConstraintLayout root holding an ImageFilterView
 * and a TextView. Either inflate overload builds the tree and hands it to bind, which checks that
 * both children exist before constructing the binding and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class ItemHomeUnfocusedPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final TextView tvLikeNum;

  private ItemHomeUnfocusedPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCover, @NonNull TextView tvLikeNum) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUnfocusedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUnfocusedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachToParent triggers a separate addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_unfocused_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUnfocusedPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // iv_cover is checked before tv_like_num, so if both are gone only iv_cover appears in the
      // error.
      id = R.id.iv_cover;
      ImageFilterView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      // rootView must itself be the ConstraintLayout root; any other view type here causes a
      // ClassCastException.
      return new ItemHomeUnfocusedPhotoBinding((ConstraintLayout) rootView, ivCover, tvLikeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
