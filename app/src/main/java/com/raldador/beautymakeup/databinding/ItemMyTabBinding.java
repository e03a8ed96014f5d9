/*
 * Binds the item_my_tab layout, a RelativeLayout root with a TextView and a plain View. inflate
 * builds the tree and passes it to bind, which looks up tv_tab_name and then view_tab_indicator,
 * building the binding only when both exist and otherwise throwing a NullPointerException naming
 * the first missing id.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class ItemMyTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTabName;

  /**
   * Typed as plain View, so any view class placed at view_tab_indicator passes the lookup, and
   * only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewTabIndicator;

  private ItemMyTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTabName,
      @NonNull View viewTabIndicator) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
    this.viewTabIndicator = viewTabIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, and only when attachToParent is true and
    // parent is non-null.
    View root = inflater.inflate(R.layout.item_my_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.tv_tab_name;
      TextView tvTabName = rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.view_tab_indicator;
      View viewTabIndicator = rootView.findViewById(id);
      if (viewTabIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root handed to bind is a RelativeLayout.
      return new ItemMyTabBinding((RelativeLayout) rootView, tvTabName, viewTabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
