/*
 * Holds typed references to the views of the activity_focus layout: a tab row, a title bar, two
 * text labels and a view pager, all under a ConstraintLayout root. Both inflate overloads inflate
 * the layout and then call bind. Callers may also pass an existing root straight to bind. bind
 * resolves each child by ID and throws if any is absent, so every public field is non-null once an
 * instance exists.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raldador.beautymakeup.R;
import com.raldador.beautymakeup.widgets.TitleView;

public final class ActivityFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TitleView rlTitle;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityFocusBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llTab,
      @NonNull TitleView rlTitle, @NonNull TextView tvFans, @NonNull TextView tvFocus,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.rlTitle = rlTitle;
    this.tvFans = tvFans;
    this.tvFocus = tvFocus;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attach is false; adding the view
    // happens separately so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFocusBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the view that
    // was not found. Lookups run in the order shown: if both tv_fans and tv_focus were absent, the
    // error names tv_fans.
    missingId: {
      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rl_title;
      TitleView rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails with a
      // ClassCastException instead of the missing-ID error.
      return new ActivityFocusBinding((ConstraintLayout) rootView, llTab, rlTitle, tvFans, tvFocus,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
