/*
 * Binds the item_my_draft layout, a ConstraintLayout root holding an ImageFilterView and two
 * TextViews. The inflate overloads build the view tree and pass it to bind, which looks up
 * iv_draft_bg, tv_title and tv_unreleased_num in order. Only after all three are found is the
 * binding built; the first missing one ends in a NullPointerException naming its id.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class ItemMyDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivDraftBg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnreleasedNum;

  private ItemMyDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivDraftBg, @NonNull TextView tvTitle,
      @NonNull TextView tvUnreleasedNum) {
    this.rootView = rootView;
    this.ivDraftBg = ivDraftBg;
    this.tvTitle = tvTitle;
    this.tvUnreleasedNum = tvUnreleasedNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are not applied at inflation, and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false still lets the inflater size the root from its
    // layout attributes without adding it.
    View root = inflater.inflate(R.layout.item_my_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDraftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Checked first, so a layout missing both iv_draft_bg and tv_title reports only iv_draft_bg.
      id = R.id.iv_draft_bg;
      ImageFilterView ivDraftBg = rootView.findViewById(id);
      if (ivDraftBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unreleased_num;
      TextView tvUnreleasedNum = rootView.findViewById(id);
      if (tvUnreleasedNum == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new ItemMyDraftBinding((ConstraintLayout) rootView, ivDraftBg, tvTitle,
          tvUnreleasedNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
