/*
 * Gives typed access to the fragment_findout layout: a LinearLayout root with a RecyclerView under
 * b_recycler and a SmartRefreshLayout under mRefreshLayout. The inflate overloads inflate the
 * layout and pass it to bind, which returns a binding only when both children are present.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFindoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bRecycler;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  private FragmentFindoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bRecycler,
      @NonNull SmartRefreshLayout mRefreshLayout) {
    this.rootView = rootView;
    this.bRecycler = bRecycler;
    this.mRefreshLayout = mRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. With attachToParent true the
    // root is added below, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_findout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    // b_recycler is looked up before mRefreshLayout, so with both missing the message names
    // b_recycler.
    missingId: {
      id = R.id.b_recycler;
      RecyclerView bRecycler = rootView.findViewById(id);
      if (bRecycler == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a LinearLayout.
      return new FragmentFindoutBinding((LinearLayout) rootView, bRecycler, mRefreshLayout);
    }
    // Only reached by a break; the name has the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
