/*
 * Binds the views of activity_draft: the refresh layout, the title row and the draft list. inflate
 * builds the layout without attaching it, adds it to the parent only on request, and then calls
 * bind. bind looks up each view by id in turn and throws a NullPointerException naming the first
 * id it cannot find. The root is cast to ConstraintLayout, so the layout's top element must be
 * one.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_draft: the title bar and the refreshable list of drafts.
 */
public final class ActivityDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvDraft;

  private ActivityDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTitle,
          @NonNull RecyclerView rvDraft) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rvDraft = rvDraft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the form BasicActivity calls through reflection. It gives no parent and no
    // attachment, and the activity then sets the root as its content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the root that is
    // returned is the layout's own top view. A null parent with attachToParent set fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the view that was not found. Example: a missing rv_draft makes
    // the message name rv_draft.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_draft;
      RecyclerView rvDraft = rootView.findViewById(id);
      if (rvDraft == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root of another type throws
      // ClassCastException.
      return new ActivityDraftBinding((ConstraintLayout) rootView, refreshLayout, rlTitle, rvDraft);
    }
    // The message carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
