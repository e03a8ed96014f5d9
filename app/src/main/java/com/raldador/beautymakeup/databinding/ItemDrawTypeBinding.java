/*
 * Gives typed access to item_draw_type, a FrameLayout root with an ImageView under iv_draw and a
 * TextView under tv_brand. inflate creates the views and hands the root to bind. bind looks up
 * both ids in order and either builds the binding or throws with the missing id's resource name.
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

public final class ItemDrawTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDraw;

  @NonNull
  public final TextView tvBrand;

  /**
   * Private, so every instance comes from bind with both views known to exist.
   */
  private ItemDrawTypeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDraw,
      @NonNull TextView tvBrand) {
    this.rootView = rootView;
    this.ivDraw = ivDraw;
    this.tvBrand = tvBrand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added to the parent separately, and only when
    // attachToParent is true. In that case a null parent makes the addView call fail.
    View root = inflater.inflate(R.layout.item_draw_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_draw;
      ImageView ivDraw = rootView.findViewById(id);
      if (ivDraw == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ItemDrawTypeBinding((FrameLayout) rootView, ivDraw, tvBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
