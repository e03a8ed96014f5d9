/*
 * Base binding for activity_camera. It holds the five views taken from the layout and the
 * showStrength variable, and offers the inflate and bind entry points. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.activity_camera, which asks the app's mapper
 * for the binding and so gets an ActivityCameraBindingImpl. bind does the same for a view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldador.beautymakeup.R;
import com.raldador.beautymakeup.widgets.MyProgressBar;

/**
 * Data binding for activity_camera. The showStrength variable shows or hides the strength bar;
 * the subclass applies it.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final GLSurfaceView idGlSv;

  @NonNull
  public final FrameLayout idPreviewLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MyProgressBar mbProgress;

  @Bindable
  protected Boolean mShowStrength;

  /**
   * _localFieldCount is the number of observed fields. ActivityCameraBindingImpl passes 0, because
   * it observes none.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMenu, GLSurfaceView idGlSv, FrameLayout idPreviewLayout, ImageView ivBack,
      MyProgressBar mbProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMenu = flMenu;
    this.idGlSv = idGlSv;
    this.idPreviewLayout = idPreviewLayout;
    this.ivBack = ivBack;
    this.mbProgress = mbProgress;
  }

  /**
   * This is abstract so that the subclass can mark the value dirty and schedule a rebind along
   * with storing it.
   */
  public abstract void setShowStrength(@Nullable Boolean showStrength);

  @Nullable
  public Boolean getShowStrength() {
    return mShowStrength;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through. Inflating with a parent but attachToRoot false
    // still uses the parent for layout parameters.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  /**
   * The view must carry the tag "layout/activity_camera_0". The mapper checks this and throws
   * IllegalArgumentException for any other tag.
   */
  public static ActivityCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds an ActivityCameraBindingImpl for this layout id.
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
