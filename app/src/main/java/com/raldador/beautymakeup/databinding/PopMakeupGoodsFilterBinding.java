/*
 * Binds the goods-filter popup layout: a LinearLayout root holding two LineBreakLayout item
 * containers, two title TextViews and a confirm TextView. The inflate overloads resolve the layout
 * and pass its root to bind, which looks up all five children in a fixed order and builds the
 * holder only when every one is found. Callers then reach the children through the public final
 * fields instead of repeated findViewById calls.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;
import com.raldador.beautymakeup.widgets.LineBreakLayout;

public final class PopMakeupGoodsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineBreakLayout lblItem;

  @NonNull
  public final LineBreakLayout lblItem2;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private PopMakeupGoodsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LineBreakLayout lblItem, @NonNull LineBreakLayout lblItem2,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.lblItem = lblItem;
    this.lblItem2 = lblItem2;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMakeupGoodsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done with addView after inflating with false, so parent layout parameters still
   * apply; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static PopMakeupGoodsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_makeup_goods_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMakeupGoodsFilterBinding bind(@NonNull View rootView) {
    // Each required view must exist; the first missing one is reported by its id.
    int id;
    // Lookups run in the order lbl_item, lbl_item2, tv_confirm, tv_title, tv_title2; if both
    // tv_confirm and tv_title are missing, only tv_confirm is reported, because the first break
    // leaves the block with id set to it.
    missingId: {
      id = R.id.lbl_item;
      // findViewById returns a View typed to the declared variable, so a view with this id that is
      // not a LineBreakLayout fails with ClassCastException rather than reaching the null check.
      LineBreakLayout lblItem = rootView.findViewById(id);
      if (lblItem == null) {
        break missingId;
      }

      id = R.id.lbl_item2;
      LineBreakLayout lblItem2 = rootView.findViewById(id);
      if (lblItem2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new PopMakeupGoodsFilterBinding((LinearLayout) rootView, lblItem, lblItem2, tvConfirm,
          tvTitle, tvTitle2);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
