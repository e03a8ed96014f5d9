/*
 * Binds the fragment_learn_makeup layout to typed fields: a ConstraintLayout root with two
 * ImageViews, two RecyclerViews, two TextViews, a plain View and a ViewPager. Control follows one
 * path: inflate builds the tree, adds it to the parent if asked, and passes the root to bind,
 * which requires all eight children to exist. A missing child ends the lookup with a
 * NullPointerException naming the first absent id, so a partly filled binding is never returned.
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

public final class FragmentLearnMakeupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvNext;

  /**
   * Typed only as View, so callers get layout and visibility methods without a cast, but any
   * widget-specific method needs one.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager vpContent;

  private FragmentLearnMakeupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull RecyclerView rvTag,
      @NonNull RecyclerView rvType, @NonNull TextView tvBack, @NonNull TextView tvNext,
      @NonNull View vLine, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rvTag = rvTag;
    this.rvType = rvType;
    this.tvBack = tvBack;
    this.tvNext = tvNext;
    this.vLine = vLine;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnMakeupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply the root's layout parameters while keeping
    // the returned view the layout root; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_learn_makeup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnMakeupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried. For
    // example, if iv_left is found but iv_right is not, the block exits with id equal to
    // R.id.iv_right.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // This line runs only after all eight lookups return non-null, and the cast assumes the
      // bound tree's root is a ConstraintLayout.
      return new FragmentLearnMakeupBinding((ConstraintLayout) rootView, ivLeft, ivRight, rvTag,
          rvType, tvBack, tvNext, vLine, vpContent);
    }
    // The message uses the resource name, not the raw integer id, so the missing view can be
    // matched to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
