/*
 * Binds the views of activity_clip_image. inflate builds the layout without attaching it, adds it
 * to the parent only when attachToParent is set, and passes the root to bind. bind finds the two
 * text buttons, the crop layout and the back image by id, in that order. It stops at the first one
 * missing and throws a NullPointerException that names it. The root must be a RelativeLayout,
 * because the constructor stores it under that type.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;
import com.raldador.beautymakeup.widgets.ClipViewLayout;

/**
 * Holds the views of activity_clip_image: the crop view and its back, cancel and confirm
 * buttons.
 */
public final class ActivityClipImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ClipViewLayout clipViewLayout;

  @NonNull
  public final ImageView ivBack;

  private ActivityClipImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull ClipViewLayout clipViewLayout, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.clipViewLayout = clipViewLayout;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from XML are not resolved against a
    // container. The caller must size the view when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added with addView, so the returned binding roots
    // at the inflated view. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_clip_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClipImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    // Example: a layout lacking btn_ok reports btn_ok even though btn_cancel was found.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.clipViewLayout;
      ClipViewLayout clipViewLayout = rootView.findViewById(id);
      if (clipViewLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The lookups above guarantee that every field is non-null. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityClipImageBinding((RelativeLayout) rootView, btnCancel, btnOk,
          clipViewLayout, ivBack);
    }
    // getResourceName turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
