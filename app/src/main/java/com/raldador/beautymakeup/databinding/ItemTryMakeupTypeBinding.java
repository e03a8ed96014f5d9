/*
 * Holds the FrameLayout root of item_try_makeup_type together with its ImageView ivIocn and
 * TextView tvName. Each inflate overload inflates the layout and then passes the root to bind,
 * which looks both children up and builds the instance. The fields are final, so a binding stays
 * tied to the views it was built from.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class ItemTryMakeupTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIocn;

  @NonNull
  public final TextView tvName;

  private ItemTryMakeupTypeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIocn,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIocn = ivIocn;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTryMakeupTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTryMakeupTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching waits for the check below, which calls
    // addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_try_makeup_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTryMakeupTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.iv_iocn;
      ImageView ivIocn = rootView.findViewById(id);
      if (ivIocn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails this cast.
      return new ItemTryMakeupTypeBinding((FrameLayout) rootView, ivIocn, tvName);
    }
    // id still holds whichever of iv_iocn or tv_name failed, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
