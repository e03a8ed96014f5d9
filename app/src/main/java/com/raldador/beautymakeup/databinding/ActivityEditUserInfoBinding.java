/*
 * Maps the activity_edit_user_info layout onto ten typed view fields plus its ConstraintLayout
 * root. The inflate overloads create the tree from that layout and pass its root to bind. bind
 * resolves the ten views by id in a fixed sequence and constructs the binding only when none is
 * missing; otherwise it throws with the name of the first absent id. Every instance therefore
 * holds non-null references, assigned once in the private constructor.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;
import com.raldador.beautymakeup.widgets.TitleView;

/**
 * A view Binding object generated for the activity_edit_user_info layout.
 *
 * <p>This is generated code.</p>
 */
public final class ActivityEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared and looked up as a TextView, not an EditText.
   */
  @NonNull
  public final TextView etId;

  /**
   * A ConstraintLayout Guideline, bound like the other children, so bind fails if the layout lacks
   * it.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivEditPortrait;

  @NonNull
  public final ImageFilterView ivUserPortrait;

  /**
   * Typed as the app's TitleView widget, so the view with id rl_title must be a TitleView or the
   * assignment in bind throws.
   */
  @NonNull
  public final TitleView rlTitle;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUserName;

  private ActivityEditUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView etId,
      @NonNull Guideline guideLine, @NonNull ImageView ivEditPortrait,
      @NonNull ImageFilterView ivUserPortrait, @NonNull TitleView rlTitle,
      @NonNull TextView tvArea, @NonNull TextView tvBirthday, @NonNull TextView tvIntro,
      @NonNull TextView tvSex, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.etId = etId;
    this.guideLine = guideLine;
    this.ivEditPortrait = ivEditPortrait;
    this.ivUserPortrait = ivUserPortrait;
    this.rlTitle = rlTitle;
    this.tvArea = tvArea;
    this.tvBirthday = tvBirthday;
    this.tvIntro = tvIntro;
    this.tvSex = tvSex;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root, which bind expects. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view whose lookup returned
    // null; the first missing view in this order is the one reported, even if several are absent.
    missingId: {
      id = R.id.et_id;
      TextView etId = rootView.findViewById(id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_edit_portrait;
      ImageView ivEditPortrait = rootView.findViewById(id);
      if (ivEditPortrait == null) {
        break missingId;
      }

      id = R.id.iv_user_portrait;
      // The generic findViewById result is cast at assignment, so a view of another class under
      // this id throws ClassCastException instead of being reported as missing.
      ImageFilterView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.rl_title;
      TitleView rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivityEditUserInfoBinding((ConstraintLayout) rootView, etId, guideLine,
          ivEditPortrait, ivUserPortrait, rlTitle, tvArea, tvBirthday, tvIntro, tvSex, tvUserName);
    }
    // getResourceName yields the full name, such as com.raldador.beautymakeup:id/tv_area when
    // tv_area is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
