/*
 * Binds the fragment_my_fans layout, a ConstraintLayout root with a SmartRefreshLayout and a
 * RecyclerView, to typed fields. inflate builds the tree and passes it to bind, which requires
 * both children. FragmentFocusMyBinding looks up the same two ids, refresh_layout and rv_fans;
 * because each lookup searches only the given root, each binding finds the views of its own tree.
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

public final class FragmentMyFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFans;

  private FragmentMyFansBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; it is added below only when attachToParent is
    // true, so a null parent is allowed only when that flag is false.
    View root = inflater.inflate(R.layout.fragment_my_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFansBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A missing view breaks out with id naming that view. For example, if refresh_layout is found
    // but rv_fans is not, id equals R.id.rv_fans.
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

      return new FragmentMyFansBinding((ConstraintLayout) rootView, refreshLayout, rvFans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
