/*
 * Declares the data-binding holder for the activity_learn_camera layout: a GLSurfaceView, a
 * preview frame, a menu frame and seven image views. Every static inflate and bind method passes
 * this layout's resource ID to ViewDataBinding, and ViewDataBinding creates the concrete subclass
 * that fills these fields. The overloads without a component argument supply DataBindingUtil's
 * default component.
 */
package com.raldador.beautymakeup.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldador.beautymakeup.R;

public abstract class ActivityLearnCameraBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final GLSurfaceView idGlSv;

  @NonNull
  public final FrameLayout idPreviewLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivTeach;

  /**
   * Subclasses pass in the views they resolved from the layout. _localFieldCount is the number of
   * observable fields the binding tracks, and it goes unchanged to ViewDataBinding.
   */
  protected ActivityLearnCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMenu, GLSurfaceView idGlSv, FrameLayout idPreviewLayout, ImageView ivBack,
      ImageView ivBack2, ImageView ivCamera, ImageView ivExit, ImageView ivPhoto, ImageView ivSave,
      ImageView ivTeach) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMenu = flMenu;
    this.idGlSv = idGlSv;
    this.idPreviewLayout = idPreviewLayout;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivCamera = ivCamera;
    this.ivExit = ivExit;
    this.ivPhoto = ivPhoto;
    this.ivSave = ivSave;
    this.ivTeach = ivTeach;
  }

  @NonNull
  public static ActivityLearnCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, so the inflater itself applies attachToRoot;
    // no separate addView call is made.
    return ViewDataBinding.<ActivityLearnCameraBinding>inflateInternal(inflater, R.layout.activity_learn_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearnCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the returned root stays detached and gets no container
    // layout parameters.
    return ViewDataBinding.<ActivityLearnCameraBinding>inflateInternal(inflater, R.layout.activity_learn_camera, null, false, component);
  }

  public static ActivityLearnCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearnCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets the data-binding mapper pick the concrete class for this view; the result
    // is then cast to this abstract type.
    return (ActivityLearnCameraBinding)bind(component, view, R.layout.activity_learn_camera);
  }
}
