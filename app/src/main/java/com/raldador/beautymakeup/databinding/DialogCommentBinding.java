/*
 * Binds the dialog_comment layout, whose root is a LinearLayout, to an EditText, an ImageView, a
 * RecyclerView, a TextView, a plain View and the root itself. inflate creates the layout and hands
 * its root to bind. bind looks up five ids and also exposes the root a second time as llComment.
 * Any absent id stops binding with a NullPointerException naming it.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCommentContent;

  @NonNull
  public final ImageView ivClose;

  /**
   * Refers to the same object as the private root returned by getRoot, because bind takes it from
   * the root rather than looking it up by id.
   */
  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvCommentTitle;

  /**
   * Typed as plain View, so a view of any class with the v_line id binds here.
   */
  @NonNull
  public final View vLine;

  private DialogCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etCommentContent,
      @NonNull ImageView ivClose, @NonNull LinearLayout llComment, @NonNull RecyclerView rvComment,
      @NonNull TextView tvCommentTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.etCommentContent = etCommentContent;
    this.ivClose = ivClose;
    this.llComment = llComment;
    this.rvComment = rvComment;
    this.tvCommentTitle = tvCommentTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_comment_content;
      EditText etCommentContent = rootView.findViewById(id);
      if (etCommentContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Taken by casting the root instead of by a lookup, so it has no null check and never
      // reports a missing id. A root that is not a LinearLayout fails here with a
      // ClassCastException, before rv_comment is checked.
      LinearLayout llComment = (LinearLayout) rootView;

      id = R.id.rv_comment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = rootView.findViewById(id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llComment.
      return new DialogCommentBinding((LinearLayout) rootView, etCommentContent, ivClose,
          llComment, rvComment, tvCommentTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
