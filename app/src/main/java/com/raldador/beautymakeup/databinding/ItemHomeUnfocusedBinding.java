/*
 * Wraps the item_home_unfocused layout, rooted in a ConstraintLayout, and keeps non-null
 * references to a ShapeableImageView, a RecyclerView and five TextViews. Both inflate overloads
 * build the view tree and pass it to bind, which resolves every child by id before calling the
 * private constructor. No instance can therefore exist with a missing field; a missing child ends
 * in a NullPointerException naming its id.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeUnfocusedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivUserPortrait;

  /**
   * Only found and stored here; nothing in this class sets an adapter or layout manager, so the
   * caller has to do that before the list can show rows.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvFocusNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublishNum;

  private ItemHomeUnfocusedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivUserPortrait, @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvFansNum, @NonNull TextView tvFocus, @NonNull TextView tvFocusNum,
      @NonNull TextView tvName, @NonNull TextView tvPublishNum) {
    this.rootView = rootView;
    this.ivUserPortrait = ivUserPortrait;
    this.rvPhoto = rvPhoto;
    this.tvFansNum = tvFansNum;
    this.tvFocus = tvFocus;
    this.tvFocusNum = tvFocusNum;
    this.tvName = tvName;
    this.tvPublishNum = tvPublishNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUnfocusedBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container at hand; since the inflater gets no parent, the root's
    // layout_width and layout_height are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUnfocusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, lets the inflater apply the root's layout attributes; attachToParent
    // only decides whether addView runs right after, and parent must be non-null if it is true.
    View root = inflater.inflate(R.layout.item_home_unfocused, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUnfocusedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent the error names the
      // earliest, here iv_user_portrait ahead of rv_photo.
      id = R.id.iv_user_portrait;
      ShapeableImageView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = rootView.findViewById(id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_focus_num;
      TextView tvFocusNum = rootView.findViewById(id);
      if (tvFocusNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_publish_num;
      TextView tvPublishNum = rootView.findViewById(id);
      if (tvPublishNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout, such as a
      // child of the layout rather than its root.
      return new ItemHomeUnfocusedBinding((ConstraintLayout) rootView, ivUserPortrait, rvPhoto,
          tvFansNum, tvFocus, tvFocusNum, tvName, tvPublishNum);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message names
    // the exact view entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
