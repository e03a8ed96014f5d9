/*
 * Binds the views of activity_agreement. inflate builds the layout unattached, adds it to the
 * parent only when asked, and hands the root to bind. bind looks up the title bar and the web view
 * by id. If either is missing, it throws a NullPointerException that names that id. The root must
 * be a LinearLayout, because bind casts it to one.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;
import com.raldador.beautymakeup.widgets.TitleView;

/**
 * Holds the views of activity_agreement: the title bar and the web view showing the privacy
 * policy.
 */
public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView vTitle;

  @NonNull
  public final WebView wvAll;

  private ActivityAgreementBinding(@NonNull LinearLayout rootView, @NonNull TitleView vTitle,
      @NonNull WebView wvAll) {
    this.rootView = rootView;
    this.vTitle = vTitle;
    this.wvAll = wvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned root is the inflated view and not
    // the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still holds the view that was
    // missing. Example: if wv_all is absent, the message names wv_all.
    missingId: {
      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.wv_all;
      WebView wvAll = rootView.findViewById(id);
      if (wvAll == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new ActivityAgreementBinding((LinearLayout) rootView, vTitle, wvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
