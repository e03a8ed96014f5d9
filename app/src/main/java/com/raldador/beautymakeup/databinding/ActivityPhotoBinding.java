/*
 * Holds typed references to the views of the activity_photo layout: a nested ConstraintLayout,
 * four image views and a plain background view, all under a ConstraintLayout root. Both inflate
 * overloads inflate the layout and then call bind. bind checks each of the six child IDs in turn
 * and returns a populated instance only when all are present; otherwise it throws, naming the
 * first ID not found.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clB;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ImageView ivSave;

  /**
   * Typed as a plain View, so any widget with the v_bg ID satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  private ActivityPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clB,
      @NonNull ImageView ivBack, @NonNull ImageView ivPhoto, @NonNull ImageView ivPublish,
      @NonNull ImageView ivSave, @NonNull View vBg) {
    this.rootView = rootView;
    this.clB = clB;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.ivPublish = ivPublish;
    this.ivSave = ivSave;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that bind receives the inflated root itself. attachToParent decides
    // whether addView runs afterwards.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one exit. Breaking leaves id at the ID that came back null, for example
    // R.id.iv_publish if only that view is missing.
    missingId: {
      id = R.id.cl_b;
      ConstraintLayout clB = rootView.findViewById(id);
      if (clB == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // No cast is implied here, unlike the other lookups, because the target type is View itself.
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout top element; clB is a second, nested
      // ConstraintLayout found by its own ID.
      return new ActivityPhotoBinding((ConstraintLayout) rootView, clB, ivBack, ivPhoto, ivPublish,
          ivSave, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
