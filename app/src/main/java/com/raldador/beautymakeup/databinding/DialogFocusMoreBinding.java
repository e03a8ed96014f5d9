/*
 * Gives typed access to the views of the dialog_focus_more layout: a close icon and eight text
 * views. Both inflate overloads build the view tree and hand it to bind. bind looks up every
 * required child by id and throws if one is absent, so a binding object exists only once all
 * lookups have succeeded. getRoot returns the top LinearLayout, which is also exposed as
 * llContent.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class DialogFocusMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Not found by id: bind sets it to the root view, so llContent and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancelFocus;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvUnLike;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private DialogFocusMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull TextView tvCancelFocus, @NonNull TextView tvCopy,
      @NonNull TextView tvCopyLink, @NonNull TextView tvDelete, @NonNull TextView tvDownload,
      @NonNull TextView tvEdit, @NonNull TextView tvReport, @NonNull TextView tvUnLike) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tvCancelFocus = tvCancelFocus;
    this.tvCopy = tvCopy;
    this.tvCopyLink = tvCopyLink;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvEdit = tvEdit;
    this.tvReport = tvReport;
    this.tvUnLike = tvUnLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFocusMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFocusMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_focus_more, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFocusMoreBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    // Any break leaves this block, skips the return and reaches the throw with id set to the
    // lookup that failed. Lookups run in a fixed order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // This cast runs after the iv_close check, so a root that holds iv_close but is not a
      // LinearLayout fails with a ClassCastException rather than a missing-id message.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_cancel_focus;
      TextView tvCancelFocus = rootView.findViewById(id);
      if (tvCancelFocus == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView tvCopyLink = rootView.findViewById(id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_un_like;
      TextView tvUnLike = rootView.findViewById(id);
      if (tvUnLike == null) {
        break missingId;
      }

      return new DialogFocusMoreBinding((LinearLayout) rootView, ivClose, llContent, tvCancelFocus,
          tvCopy, tvCopyLink, tvDelete, tvDownload, tvEdit, tvReport, tvUnLike);
    }
    // Resolves the numeric id to its package:id/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
