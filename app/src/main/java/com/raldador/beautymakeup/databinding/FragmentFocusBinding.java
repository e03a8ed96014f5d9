/*
 * Gives typed access to the fragment_focus layout: a ConstraintLayout root with a
 * SmartRefreshLayout and two RecyclerViews under rv_focus and rv_unfocused. Both inflate overloads
 * end in bind, which looks up the three children by id and returns a binding only when all are
 * found.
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

public final class FragmentFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFocus;

  @NonNull
  public final RecyclerView rvUnfocused;

  private FragmentFocusBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvFocus,
      @NonNull RecyclerView rvUnfocused) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvFocus = rvFocus;
    this.rvUnfocused = rvUnfocused;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; a non-null parent only lends
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_focus, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; a null parent then throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    // Lookups go refresh_layout, rv_focus, rv_unfocused; the first null breaks out of this block
    // with id still set to it.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_focus;
      RecyclerView rvFocus = rootView.findViewById(id);
      if (rvFocus == null) {
        break missingId;
      }

      id = R.id.rv_unfocused;
      RecyclerView rvUnfocused = rootView.findViewById(id);
      if (rvUnfocused == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three lookups succeed, and it throws a
      // ClassCastException for any other root type.
      return new FragmentFocusBinding((ConstraintLayout) rootView, refreshLayout, rvFocus,
          rvUnfocused);
    }
    // getResourceName yields the package:id/name text put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
