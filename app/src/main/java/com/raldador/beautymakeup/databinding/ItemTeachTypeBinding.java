/*
 * Declares the data-binding class for the item_teach_type layout: six child views plus one
 * bindable Integer, status. The class is abstract and leaves setStatus to a subclass. The inflate
 * and bind helpers hand the layout id to ViewDataBinding, which creates the instance and maps its
 * views. Overloads without a component argument pass DataBindingUtil's default component, while
 * the ones that take a component are marked deprecated.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldador.beautymakeup.R;

public abstract class ItemTeachTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNameC;

  @NonNull
  public final TextView tvNameTop;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vBg1;

  @NonNull
  public final View vBg2;

  @NonNull
  public final View vBg3;

  /**
   * Holds the last value given to setStatus; it can be null, and getStatus returns it unchanged.
   */
  @Bindable
  protected Integer mStatus;

  protected ItemTeachTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNameC, TextView tvNameTop, TextView tvStatus, View vBg1, View vBg2, View vBg3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNameC = tvNameC;
    this.tvNameTop = tvNameTop;
    this.tvStatus = tvStatus;
    this.vBg1 = vBg1;
    this.vBg2 = vBg2;
    this.vBg3 = vBg3;
  }

  public abstract void setStatus(@Nullable Integer status);

  @Nullable
  public Integer getStatus() {
    return mStatus;
  }

  @NonNull
  public static ItemTeachTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeachTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_teach_type, attaching it to root only if asked, and
    // returns the binding that the data binding library maps to that layout.
    return ViewDataBinding.<ItemTeachTypeBinding>inflateInternal(inflater, R.layout.item_teach_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTeachTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeachTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTeachTypeBinding>inflateInternal(inflater, R.layout.item_teach_type, null, false, component);
  }

  public static ItemTeachTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeachTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind is the static one on ViewDataBinding; it takes the layout id so the
    // library can pick the binding class for it, and the result is cast to this type.
    return (ItemTeachTypeBinding)bind(component, view, R.layout.item_teach_type);
  }
}
