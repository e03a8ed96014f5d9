/*
 * Holds typed references to the views of the activity_photo_sel layout under a ConstraintLayout
 * root: a nested container, a clear icon, three recycler views, cancel and confirm labels, and a
 * view pager. Both inflate overloads inflate the layout and then call bind. bind resolves all
 * eight children by ID in the order written and either returns a binding whose fields are all
 * non-null or throws, naming the first absent view.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raldador.beautymakeup.R;

public final class ActivityPhotoSelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clB;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvIndex;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final RecyclerView rvUgc;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ViewPager vpPhoto;

  /**
   * The constructor takes views already checked by bind, so it only stores them.
   */
  private ActivityPhotoSelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clB, @NonNull ImageView ivClear, @NonNull RecyclerView rvIndex,
      @NonNull RecyclerView rvType, @NonNull RecyclerView rvUgc, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull ViewPager vpPhoto) {
    this.rootView = rootView;
    this.clB = clB;
    this.ivClear = ivClear;
    this.rvIndex = rvIndex;
    this.rvType = rvType;
    this.rvUgc = rvUgc;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.vpPhoto = vpPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoSelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout's own root. With attach true it would
    // return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.activity_photo_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoSelBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so whichever lookup breaks out leaves its own ID
    // behind for the error path. For example, if rv_type and rv_ugc were both absent, rv_type is
    // reported because it is tried first.
    missingId: {
      id = R.id.cl_b;
      ConstraintLayout clB = rootView.findViewById(id);
      if (clB == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rv_index;
      // The three RecyclerView lookups use distinct IDs, so each field gets its own instance.
      RecyclerView rvIndex = rootView.findViewById(id);
      if (rvIndex == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.rv_ugc;
      RecyclerView rvUgc = rootView.findViewById(id);
      if (rvUgc == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.vp_photo;
      ViewPager vpPhoto = rootView.findViewById(id);
      if (vpPhoto == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout top element; a different root type fails here
      // with a ClassCastException.
      return new ActivityPhotoSelBinding((ConstraintLayout) rootView, clB, ivClear, rvIndex, rvType,
          rvUgc, tvCancel, tvConfirm, vpPhoto);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
