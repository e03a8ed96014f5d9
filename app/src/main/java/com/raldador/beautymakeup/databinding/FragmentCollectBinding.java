/*
 * Gives typed access to the fragment_collect layout. Its ConstraintLayout root holds a
 * ShadowLayout, text views under tv_article_num and tv_gambit_num, a plain view under view_line
 * and a ViewPager. The inflate overloads build the tree and pass it to bind, which looks up all
 * five children by id and creates the binding only when none is missing.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raldador.beautymakeup.R;
import com.lihang.ShadowLayout;

public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout slView;

  @NonNull
  public final TextView tvArticleNum;

  @NonNull
  public final TextView tvGambitNum;

  /**
   * Typed as a plain View, so the layout may use any view class for view_line.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager vpCollect;

  private FragmentCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout slView, @NonNull TextView tvArticleNum, @NonNull TextView tvGambitNum,
      @NonNull View viewLine, @NonNull ViewPager vpCollect) {
    this.rootView = rootView;
    this.slView = slView;
    this.tvArticleNum = tvArticleNum;
    this.tvGambitNum = tvGambitNum;
    this.viewLine = viewLine;
    this.vpCollect = vpCollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. A supplied parent only lends
    // layout params unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    // Checks run sl_view, tv_article_num, tv_gambit_num, view_line, vp_collect; the first null
    // breaks out with id pointing at it.
    missingId: {
      id = R.id.sl_view;
      ShadowLayout slView = rootView.findViewById(id);
      if (slView == null) {
        break missingId;
      }

      id = R.id.tv_article_num;
      TextView tvArticleNum = rootView.findViewById(id);
      if (tvArticleNum == null) {
        break missingId;
      }

      id = R.id.tv_gambit_num;
      TextView tvGambitNum = rootView.findViewById(id);
      if (tvGambitNum == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_collect;
      ViewPager vpCollect = rootView.findViewById(id);
      if (vpCollect == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws a ClassCastException if the layout root is of
      // another type.
      return new FragmentCollectBinding((ConstraintLayout) rootView, slView, tvArticleNum,
          tvGambitNum, viewLine, vpCollect);
    }
    // Turns id into its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
