/*
 * Holds typed references to the views of the fragment_focus_my layout, a ConstraintLayout root
 * with a SmartRefreshLayout and a RecyclerView. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child by id, then either returns a filled
 * instance or throws an exception that names the first missing id. getRoot returns the top
 * container, which a fragment can return as its content view.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFocusMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFans;

  private FragmentFocusMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvFans) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvFans = rvFans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFocusMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFocusMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so inflate returns the layout's own root rather than the
    // parent, and the parent is still used to create the root's layout parameters. Attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_focus_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_fans;
      RecyclerView rvFans = rootView.findViewById(id);
      if (rvFans == null) {
        break missingId;
      }

      return new FragmentFocusMyBinding((ConstraintLayout) rootView, refreshLayout, rvFans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
