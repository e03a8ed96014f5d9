/*
 * Maps the fragment_my layout to typed fields. The layout is a ConstraintLayout root holding three
 * ImageViews, a ShapeableImageView, LinearLayout and RelativeLayout containers, a RecyclerView,
 * eleven TextViews and a ViewPager. inflate creates the tree, attaches it to the parent only when
 * asked, and hands the root to bind. bind checks twenty-two ids in a fixed order and builds the
 * binding only when every one resolves; otherwise it throws naming the first missing id. Callers
 * then reach each view directly through the public final fields and reach the root through
 * getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raldador.beautymakeup.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every one of the twenty-two view fields is required, so removing any of these ids from
 * fragment_my makes bind throw at runtime.
 */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Declared as ShapeableImageView, an ImageView subclass from the Material library, so callers
   * can also change its shape appearance without a cast.
   */
  @NonNull
  public final ShapeableImageView ivUserPortrait;

  @NonNull
  public final LinearLayout llFansNum;

  @NonNull
  public final LinearLayout llFocusNum;

  @NonNull
  public final LinearLayout llLikeCollect;

  @NonNull
  public final RelativeLayout rlPortrait;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvAddInfo;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFocusNum;

  @NonNull
  public final TextView tvLikeCollect;

  @NonNull
  public final TextView tvLocationDetail;

  @NonNull
  public final TextView tvUserConstellation;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserIntro;

  @NonNull
  public final TextView tvUserLocation;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ViewPager vpTab;

  /**
   * Private, so instances come only from bind. Fields are matched to arguments by position, so
   * reordering the parameters without reordering the call would silently swap views of the same
   * type, such as the eleven TextViews.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBg, @NonNull ImageView ivSetting,
      @NonNull ShapeableImageView ivUserPortrait, @NonNull LinearLayout llFansNum,
      @NonNull LinearLayout llFocusNum, @NonNull LinearLayout llLikeCollect,
      @NonNull RelativeLayout rlPortrait, @NonNull RelativeLayout rlTab,
      @NonNull RecyclerView rvTab, @NonNull TextView tvAddInfo, @NonNull TextView tvEditInfo,
      @NonNull TextView tvFansNum, @NonNull TextView tvFocusNum, @NonNull TextView tvLikeCollect,
      @NonNull TextView tvLocationDetail, @NonNull TextView tvUserConstellation,
      @NonNull TextView tvUserId, @NonNull TextView tvUserIntro, @NonNull TextView tvUserLocation,
      @NonNull TextView tvUserName, @NonNull ViewPager vpTab) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBg = ivBg;
    this.ivSetting = ivSetting;
    this.ivUserPortrait = ivUserPortrait;
    this.llFansNum = llFansNum;
    this.llFocusNum = llFocusNum;
    this.llLikeCollect = llLikeCollect;
    this.rlPortrait = rlPortrait;
    this.rlTab = rlTab;
    this.rvTab = rvTab;
    this.tvAddInfo = tvAddInfo;
    this.tvEditInfo = tvEditInfo;
    this.tvFansNum = tvFansNum;
    this.tvFocusNum = tvFocusNum;
    this.tvLikeCollect = tvLikeCollect;
    this.tvLocationDetail = tvLocationDetail;
    this.tvUserConstellation = tvUserConstellation;
    this.tvUserId = tvUserId;
    this.tvUserIntro = tvUserIntro;
    this.tvUserLocation = tvUserLocation;
    this.tvUserName = tvUserName;
    this.vpTab = vpTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the returned view the layout root while still letting the
    // parent supply its layout parameters; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block lets any failed lookup jump to the error path with id still holding the
    // id just tried. For example, if only tv_user_name is missing, the twenty lookups before it
    // succeed and the block exits with id equal to R.id.tv_user_name.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_portrait;
      ShapeableImageView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.ll_fans_num;
      LinearLayout llFansNum = rootView.findViewById(id);
      if (llFansNum == null) {
        break missingId;
      }

      id = R.id.ll_focus_num;
      LinearLayout llFocusNum = rootView.findViewById(id);
      if (llFocusNum == null) {
        break missingId;
      }

      id = R.id.ll_like_collect;
      LinearLayout llLikeCollect = rootView.findViewById(id);
      if (llLikeCollect == null) {
        break missingId;
      }

      id = R.id.rl_portrait;
      RelativeLayout rlPortrait = rootView.findViewById(id);
      if (rlPortrait == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_add_info;
      TextView tvAddInfo = rootView.findViewById(id);
      if (tvAddInfo == null) {
        break missingId;
      }

      id = R.id.tv_edit_info;
      TextView tvEditInfo = rootView.findViewById(id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = rootView.findViewById(id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_focus_num;
      TextView tvFocusNum = rootView.findViewById(id);
      if (tvFocusNum == null) {
        break missingId;
      }

      id = R.id.tv_like_collect;
      TextView tvLikeCollect = rootView.findViewById(id);
      if (tvLikeCollect == null) {
        break missingId;
      }

      id = R.id.tv_location_detail;
      TextView tvLocationDetail = rootView.findViewById(id);
      if (tvLocationDetail == null) {
        break missingId;
      }

      id = R.id.tv_user_constellation;
      TextView tvUserConstellation = rootView.findViewById(id);
      if (tvUserConstellation == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_intro;
      TextView tvUserIntro = rootView.findViewById(id);
      if (tvUserIntro == null) {
        break missingId;
      }

      id = R.id.tv_user_location;
      TextView tvUserLocation = rootView.findViewById(id);
      if (tvUserLocation == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vp_tab;
      ViewPager vpTab = rootView.findViewById(id);
      if (vpTab == null) {
        break missingId;
      }

      // This line runs only when all twenty-two lookups return non-null; the cast then requires
      // the root to be a ConstraintLayout, and any other root type fails with ClassCastException.
      return new FragmentMyBinding((ConstraintLayout) rootView, ivAdd, ivBg, ivSetting,
          ivUserPortrait, llFansNum, llFocusNum, llLikeCollect, rlPortrait, rlTab, rvTab,
          tvAddInfo, tvEditInfo, tvFansNum, tvFocusNum, tvLikeCollect, tvLocationDetail,
          tvUserConstellation, tvUserId, tvUserIntro, tvUserLocation, tvUserName, vpTab);
    }
    // Reached only by a break. getResourceName turns the id into its package:type/entry name, so
    // the exception message points at the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
