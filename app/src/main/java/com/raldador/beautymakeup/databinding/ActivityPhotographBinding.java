/*
 * Holds typed references to the views of the activity_photograph layout: a ClipViewLayout, three
 * image views, a title bar and an AutoFitTextureView preview, all under a RelativeLayout root.
 * Both inflate overloads inflate the layout and then call bind. bind resolves all six children by
 * ID before creating an instance and throws, naming the first one it cannot find. Unlike the other
 * bindings here, getRoot returns a RelativeLayout.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;
import com.raldador.beautymakeup.utils.camera.AutoFitTextureView;
import com.raldador.beautymakeup.widgets.ClipViewLayout;

public final class ActivityPhotographBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClipViewLayout clipViewLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClip;

  @NonNull
  public final ImageView ivPhotograph;

  /**
   * Here rl_title is a RelativeLayout, while activity_focus binds the same ID as a TitleView. Each
   * binding casts to its own layout's type, so the two layouts must keep these types apart.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AutoFitTextureView texturePreview;

  private ActivityPhotographBinding(@NonNull RelativeLayout rootView,
      @NonNull ClipViewLayout clipViewLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivClip, @NonNull ImageView ivPhotograph,
      @NonNull RelativeLayout rlTitle, @NonNull AutoFitTextureView texturePreview) {
    this.rootView = rootView;
    this.clipViewLayout = clipViewLayout;
    this.ivBack = ivBack;
    this.ivClip = ivClip;
    this.ivPhotograph = ivPhotograph;
    this.rlTitle = rlTitle;
    this.texturePreview = texturePreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotographBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind gets the inflated RelativeLayout itself; the later addView
    // attaches it only on request.
    View root = inflater.inflate(R.layout.activity_photograph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotographBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the failing ID in id. For example, if iv_clip were absent,
    // the message names iv_clip even when later views such as texture_preview are also absent.
    missingId: {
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

      id = R.id.iv_clip;
      ImageView ivClip = rootView.findViewById(id);
      if (ivClip == null) {
        break missingId;
      }

      id = R.id.iv_photograph;
      ImageView ivPhotograph = rootView.findViewById(id);
      if (ivPhotograph == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.texture_preview;
      // findViewById's result is assigned to the AutoFitTextureView type, so a view of another
      // class under this ID throws a ClassCastException here instead of reaching the missing-ID
      // path.
      AutoFitTextureView texturePreview = rootView.findViewById(id);
      if (texturePreview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching the return type of getRoot.
      return new ActivityPhotographBinding((RelativeLayout) rootView, clipViewLayout, ivBack, ivClip,
          ivPhotograph, rlTitle, texturePreview);
    }
    // The full resource name makes the error identify the view rather than show a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
