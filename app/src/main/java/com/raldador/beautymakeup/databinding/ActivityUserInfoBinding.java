/*
 * Holds typed references to the views of the activity_user_info layout, so callers can reach each
 * child without doing their own lookups. Either inflate overload builds the layout from
 * R.layout.activity_user_info and hands its root to bind. bind can also wrap a root that was
 * inflated elsewhere. bind looks up every required id under that root and calls the private
 * constructor only when all are found, so each public field of a returned instance refers to a
 * view that existed at bind time. A missing id stops the lookups and raises a NullPointerException
 * naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raldador.beautymakeup.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind, since the constructor is private. All fields are final, so the
 * view references never change after binding.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The layout root, kept private and handed out through getRoot. bind casts the view it receives
   * to ConstraintLayout, so the root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMore;

  /**
   * The only field typed as ShapeableImageView rather than a framework widget. bind assigns the
   * lookup result straight to this type, so a view with this id but of another class fails with a
   * ClassCastException, not with the missing-view message.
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
  public final RelativeLayout rlTab;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvFocusNum;

  @NonNull
  public final TextView tvIdentity;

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
   * Stores the views that bind found, one per field, without checking them again. Within this
   * class, bind is the only caller, and it passes only views it has already checked for null.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivMore, @NonNull ShapeableImageView ivUserPortrait,
      @NonNull LinearLayout llFansNum, @NonNull LinearLayout llFocusNum,
      @NonNull LinearLayout llLikeCollect, @NonNull RelativeLayout rlTab,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvArticle, @NonNull TextView tvCollect,
      @NonNull TextView tvFansNum, @NonNull TextView tvFocus, @NonNull TextView tvFocusNum,
      @NonNull TextView tvIdentity, @NonNull TextView tvLikeCollect,
      @NonNull TextView tvLocationDetail, @NonNull TextView tvUserConstellation,
      @NonNull TextView tvUserId, @NonNull TextView tvUserIntro, @NonNull TextView tvUserLocation,
      @NonNull TextView tvUserName, @NonNull ViewPager vpTab) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivMore = ivMore;
    this.ivUserPortrait = ivUserPortrait;
    this.llFansNum = llFansNum;
    this.llFocusNum = llFocusNum;
    this.llLikeCollect = llLikeCollect;
    this.rlTab = rlTab;
    this.rlTitle = rlTitle;
    this.tvArticle = tvArticle;
    this.tvCollect = tvCollect;
    this.tvFansNum = tvFansNum;
    this.tvFocus = tvFocus;
    this.tvFocusNum = tvFocusNum;
    this.tvIdentity = tvIdentity;
    this.tvLikeCollect = tvLikeCollect;
    this.tvLocationDetail = tvLocationDetail;
    this.tvUserConstellation = tvUserConstellation;
    this.tvUserId = tvUserId;
    this.tvUserIntro = tvUserIntro;
    this.tvUserLocation = tvUserLocation;
    this.tvUserName = tvUserName;
    this.vpTab = vpTab;
  }

  /**
   * Returns the root passed to the constructor, the same object on every call. Every bound field
   * was found under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the caller decides where the
   * returned root goes.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only to build layout params for the
    // root, while attaching stays under this method's control in the next step.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The view is added before bind runs, so if bind throws, the root stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, whether it came from inflate or from
   * elsewhere. The returned fields point at the views in that tree.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before calling findViewById, so when a check fails, id already names the
    // absent view. Ids are checked in constructor parameter order, and only the first absent one
    // is reported. For example, if iv_back and iv_more are both missing, the block stops at
    // iv_back and iv_more is never looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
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

      id = R.id.rl_tab;
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_article;
      TextView tvArticle = rootView.findViewById(id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = rootView.findViewById(id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_focus_num;
      TextView tvFocusNum = rootView.findViewById(id);
      if (tvFocusNum == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = rootView.findViewById(id);
      if (tvIdentity == null) {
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

      // Reached only when all 23 lookups succeeded. The ConstraintLayout cast comes after every
      // lookup, so a root of another type passes every check and then fails here with a
      // ClassCastException rather than a NullPointerException.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, ivBack, ivBg, ivMore,
          ivUserPortrait, llFansNum, llFocusNum, llLikeCollect, rlTab, rlTitle, tvArticle, tvCollect,
          tvFansNum, tvFocus, tvFocusNum, tvIdentity, tvLikeCollect, tvLocationDetail,
          tvUserConstellation, tvUserId, tvUserIntro, tvUserLocation, tvUserName, vpTab);
    }
    // The message carries the resource name in package:type/entry form, for example
    // com.raldador.beautymakeup:id/tv_user_name, rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
