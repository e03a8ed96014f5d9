/*
 * Holds typed references to the views of the activity_main layout: a content frame, a tab row and
 * three navigation labels, all under a ConstraintLayout root. Both inflate overloads inflate the
 * layout and then call bind. bind resolves each child by ID and either returns a fully populated
 * instance or throws, naming the first absent view.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView navHome;

  @NonNull
  public final TextView navMy;

  @NonNull
  public final TextView navTryMakeup;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent,
      @NonNull LinearLayout llTab, @NonNull TextView navHome, @NonNull TextView navMy,
      @NonNull TextView navTryMakeup) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llTab = llTab;
    this.navHome = navHome;
    this.navMy = navMy;
    this.navTryMakeup = navTryMakeup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so that the value passed to bind is the inflated root, not the
    // parent. The addView that follows is what attaches it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and leaves id holding the failed
    // lookup. For example, if nav_my is absent, id is R.id.nav_my when the exception is built.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.nav_home;
      TextView navHome = rootView.findViewById(id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.nav_my;
      TextView navMy = rootView.findViewById(id);
      if (navMy == null) {
        break missingId;
      }

      id = R.id.nav_try_makeup;
      TextView navTryMakeup = rootView.findViewById(id);
      if (navTryMakeup == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other root
      // type fails with a ClassCastException at this cast.
      return new ActivityMainBinding((ConstraintLayout) rootView, flContent, llTab, navHome, navMy,
          navTryMakeup);
    }
    // getResourceName returns the full package:type/entry name, so the message names the view
    // rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
