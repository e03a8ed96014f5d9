/*
 * Binds the item_focus layout, whose NestedScrollView root holds a banner, a user portrait, a
 * StretchyTextView, an option row, a comment block and eleven text views, sixteen views in all.
 * bind resolves the sixteen ids one by one in a fixed order, stops at the first missing one and
 * throws with its resource name. Only when all sixteen are found does it call the constructor.
 * inflate creates the tree from R.layout.item_focus and routes it through the same bind, so a
 * binding from either path is complete.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;
import com.raldador.beautymakeup.widgets.ImageBanner;
import com.raldador.beautymakeup.widgets.StretchyTextView;

public final class ItemFocusBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageBanner ibBanner;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageFilterView ivUserPortrait;

  @NonNull
  public final StretchyTextView llContent;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvComment1;

  @NonNull
  public final TextView tvComment2;

  @NonNull
  public final TextView tvCommentContent1;

  @NonNull
  public final TextView tvCommentContent2;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTryMakeup;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWriteComment;

  /**
   * Private, with seventeen parameters, eleven of them TextView. Swapping two TextView arguments
   * in bind's constructor call would still compile but wire fields to the wrong views, so the
   * argument order there must follow this parameter list.
   */
  private ItemFocusBinding(@NonNull NestedScrollView rootView, @NonNull ImageBanner ibBanner,
      @NonNull ImageView ivMore, @NonNull ImageFilterView ivUserPortrait,
      @NonNull StretchyTextView llContent, @NonNull LinearLayout llOption,
      @NonNull RelativeLayout rlComment, @NonNull TextView tvCollect, @NonNull TextView tvComment,
      @NonNull TextView tvComment1, @NonNull TextView tvComment2,
      @NonNull TextView tvCommentContent1, @NonNull TextView tvCommentContent2,
      @NonNull TextView tvLike, @NonNull TextView tvTryMakeup, @NonNull TextView tvUserName,
      @NonNull TextView tvWriteComment) {
    this.rootView = rootView;
    this.ibBanner = ibBanner;
    this.ivMore = ivMore;
    this.ivUserPortrait = ivUserPortrait;
    this.llContent = llContent;
    this.llOption = llOption;
    this.rlComment = rlComment;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvComment1 = tvComment1;
    this.tvComment2 = tvComment2;
    this.tvCommentContent1 = tvCommentContent1;
    this.tvCommentContent2 = tvCommentContent2;
    this.tvLike = tvLike;
    this.tvTryMakeup = tvTryMakeup;
    this.tvUserName = tvUserName;
    this.tvWriteComment = tvWriteComment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When attachToParent is true, it is added
    // afterwards and the parent must be non-null.
    View root = inflater.inflate(R.layout.item_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the id of the lookup in progress, so a break reports exactly the view that
    // failed. For example, if a layout has the first six views but not tv_collect, the block exits
    // after seven lookups with id equal to R.id.tv_collect.
    missingId: {
      id = R.id.ib_banner;
      // findViewById returns a generic type that is cast on assignment. A view of a different
      // class under ib_banner throws ClassCastException here instead of reaching the missing-id
      // path.
      ImageBanner ibBanner = rootView.findViewById(id);
      if (ibBanner == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_user_portrait;
      ImageFilterView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // The view under ll_content is assigned to a StretchyTextView. A view of any other class
      // under that id throws ClassCastException during bind.
      StretchyTextView llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = rootView.findViewById(id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment1;
      TextView tvComment1 = rootView.findViewById(id);
      if (tvComment1 == null) {
        break missingId;
      }

      id = R.id.tv_comment2;
      TextView tvComment2 = rootView.findViewById(id);
      if (tvComment2 == null) {
        break missingId;
      }

      id = R.id.tv_comment_content1;
      TextView tvCommentContent1 = rootView.findViewById(id);
      if (tvCommentContent1 == null) {
        break missingId;
      }

      id = R.id.tv_comment_content2;
      TextView tvCommentContent2 = rootView.findViewById(id);
      if (tvCommentContent2 == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_try_makeup;
      TextView tvTryMakeup = rootView.findViewById(id);
      if (tvTryMakeup == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_write_comment;
      TextView tvWriteComment = rootView.findViewById(id);
      if (tvWriteComment == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass; the cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new ItemFocusBinding((NestedScrollView) rootView, ibBanner, ivMore, ivUserPortrait,
          llContent, llOption, rlComment, tvCollect, tvComment, tvComment1, tvComment2,
          tvCommentContent1, tvCommentContent2, tvLike, tvTryMakeup, tvUserName, tvWriteComment);
    }
    // Gives package:type/name, for example com.raldador.beautymakeup:id/tv_try_makeup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
