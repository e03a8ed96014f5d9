/*
 * Binds the item_comment layout: a ConstraintLayout root with a portrait image, a nested
 * RecyclerView for replies and five text views. bind looks up the seven ids one at a time in a
 * fixed order. It returns a binding only when every lookup succeeds, and otherwise throws with the
 * name of the first id that failed. inflate is a thin wrapper that creates the tree and then calls
 * bind, so both entry points enforce the same check.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivUserPortrait;

  /**
   * Only the reference is stored. Nothing in this class sets an adapter or a layout manager on the
   * reply list.
   */
  @NonNull
  public final RecyclerView rvReplyComment;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvExpandReply;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, and reached only from bind after all seven lookups have returned non-null views.
   */
  private ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivUserPortrait, @NonNull RecyclerView rvReplyComment,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentDate,
      @NonNull TextView tvExpandReply, @NonNull TextView tvLike, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserPortrait = ivUserPortrait;
    this.rvReplyComment = rvReplyComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentDate = tvCommentDate;
    this.tvExpandReply = tvExpandReply;
    this.tvLike = tvLike;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached here. A true attachToParent
    // then adds the view through the parent, which must not be null.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes its id into id before the lookup, so a break leaves id naming the view that
    // failed. For example, if a tree lacks tv_comment_date, the first three checks pass and the
    // block exits with id equal to R.id.tv_comment_date.
    missingId: {
      id = R.id.iv_user_portrait;
      ImageFilterView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.rv_reply_comment;
      RecyclerView rvReplyComment = rootView.findViewById(id);
      if (rvReplyComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      TextView tvCommentDate = rootView.findViewById(id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_expand_reply;
      TextView tvExpandReply = rootView.findViewById(id);
      if (tvExpandReply == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCommentBinding((ConstraintLayout) rootView, ivUserPortrait, rvReplyComment,
          tvCommentContent, tvCommentDate, tvExpandReply, tvLike, tvUserName);
    }
    // Gives package:type/name, for example com.raldador.beautymakeup:id/tv_like.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, not as a null
    // field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
