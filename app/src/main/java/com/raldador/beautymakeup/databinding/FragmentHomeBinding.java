/*
 * Gives typed access to the views of the fragment_home layout, whose root is a LinearLayout
 * holding a CircleProgress, a ProgressBar, an ImageView, several RelativeLayout and TextView items
 * and a ViewPager. Either inflate overload creates the tree and sends it through bind, and bind
 * can also be called alone on a tree already inflated from the same layout. bind looks up the
 * thirteen children in a fixed order and stops at the first one it cannot find, so the error names
 * only that id even when later ones are also missing. Only a complete set reaches the private
 * constructor.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raldador.beautymakeup.R;
import com.raldador.beautymakeup.widgets.CircleProgress;

/**
 * Each public field is final and set once in the constructor, so a binding keeps pointing at the
 * same view objects for its whole life. If a view is later replaced in the hierarchy, these
 * references are not updated.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgress cpLoading;

  @NonNull
  public final ImageView ivCp;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final ProgressBar progressFive;

  @NonNull
  public final RelativeLayout relCp;

  @NonNull
  public final RelativeLayout rlFocusMe;

  @NonNull
  public final RelativeLayout rlMyFocus;

  @NonNull
  public final TextView tvFindOut;

  @NonNull
  public final TextView tvFocusMeIndicator;

  @NonNull
  public final TextView tvFt;

  @NonNull
  public final TextView tvMyFocus;

  @NonNull
  public final TextView tvQkk;

  @NonNull
  public final ViewPager vpFocus;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull CircleProgress cpLoading,
      @NonNull ImageView ivCp, @NonNull LinearLayout llTab, @NonNull ProgressBar progressFive,
      @NonNull RelativeLayout relCp, @NonNull RelativeLayout rlFocusMe,
      @NonNull RelativeLayout rlMyFocus, @NonNull TextView tvFindOut,
      @NonNull TextView tvFocusMeIndicator, @NonNull TextView tvFt, @NonNull TextView tvMyFocus,
      @NonNull TextView tvQkk, @NonNull ViewPager vpFocus) {
    this.rootView = rootView;
    this.cpLoading = cpLoading;
    this.ivCp = ivCp;
    this.llTab = llTab;
    this.progressFive = progressFive;
    this.relCp = relCp;
    this.rlFocusMe = rlFocusMe;
    this.rlMyFocus = rlMyFocus;
    this.tvFindOut = tvFindOut;
    this.tvFocusMeIndicator = tvFocusMeIndicator;
    this.tvFt = tvFt;
    this.tvMyFocus = tvMyFocus;
    this.tvQkk = tvQkk;
    this.vpFocus = vpFocus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout parameters from a parent and stays
    // detached; the caller must attach it, for example by returning it from a fragment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so inflate returns the layout's
    // root instead of the parent, and that root is what bind needs. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block lets any failed lookup jump to the error path with id still holding the
    // id just tried. For example, if cp_loading and iv_cp exist but ll_tab does not, the block
    // exits with id equal to R.id.ll_tab.
    missingId: {
      id = R.id.cp_loading;
      CircleProgress cpLoading = rootView.findViewById(id);
      if (cpLoading == null) {
        break missingId;
      }

      id = R.id.iv_cp;
      ImageView ivCp = rootView.findViewById(id);
      if (ivCp == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.progress_five;
      ProgressBar progressFive = rootView.findViewById(id);
      if (progressFive == null) {
        break missingId;
      }

      id = R.id.rel_cp;
      RelativeLayout relCp = rootView.findViewById(id);
      if (relCp == null) {
        break missingId;
      }

      id = R.id.rl_focus_me;
      RelativeLayout rlFocusMe = rootView.findViewById(id);
      if (rlFocusMe == null) {
        break missingId;
      }

      id = R.id.rl_my_focus;
      RelativeLayout rlMyFocus = rootView.findViewById(id);
      if (rlMyFocus == null) {
        break missingId;
      }

      id = R.id.tv_find_out;
      TextView tvFindOut = rootView.findViewById(id);
      if (tvFindOut == null) {
        break missingId;
      }

      id = R.id.tv_focus_me_indicator;
      TextView tvFocusMeIndicator = rootView.findViewById(id);
      if (tvFocusMeIndicator == null) {
        break missingId;
      }

      id = R.id.tv_ft;
      TextView tvFt = rootView.findViewById(id);
      if (tvFt == null) {
        break missingId;
      }

      id = R.id.tv_my_focus;
      TextView tvMyFocus = rootView.findViewById(id);
      if (tvMyFocus == null) {
        break missingId;
      }

      id = R.id.tv_qkk;
      TextView tvQkk = rootView.findViewById(id);
      if (tvQkk == null) {
        break missingId;
      }

      id = R.id.vp_focus;
      ViewPager vpFocus = rootView.findViewById(id);
      if (vpFocus == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; a tree with the same ids but a
      // different root type fails here with ClassCastException after every lookup has succeeded.
      return new FragmentHomeBinding((LinearLayout) rootView, cpLoading, ivCp, llTab, progressFive,
          relCp, rlFocusMe, rlMyFocus, tvFindOut, tvFocusMeIndicator, tvFt, tvMyFocus, tvQkk,
          vpFocus);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
