/*
 * Binds the activity_find_setting layout, rooted at a LinearLayout, to seven typed fields. inflate
 * builds the tree and passes its root to bind, which resolves six views by id, uses the root
 * itself for liner, and constructs the binding only if every lookup finds a view.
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
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

/**
 * A view Binding object generated for the activity_find_setting layout.
 *
 * <p>This is generated code.</p>
 */
public final class ActivityFindSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * The same LinearLayout as rootView and getRoot(); it is never searched for by id.
   */
  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitleCon;

  private ActivityFindSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout liner, @NonNull RelativeLayout rel, @NonNull TextView tv,
      @NonNull TextView tvBack, @NonNull TextView tvShare, @NonNull TextView tvTitleCon) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.liner = liner;
    this.rel = rel;
    this.tv = tv;
    this.tvBack = tvBack;
    this.tvShare = tvShare;
    this.tvTitleCon = tvTitleCon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_find_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that, on a break, it names the first view in this
    // sequence that was not found.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // Taken from the root instead of found by id, so it has no null check; the cast throws
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout liner = (LinearLayout) rootView;

      id = R.id.rel;
      RelativeLayout rel = rootView.findViewById(id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title_con;
      TextView tvTitleCon = rootView.findViewById(id);
      if (tvTitleCon == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; liner and the first argument are the
      // same object.
      return new ActivityFindSettingBinding((LinearLayout) rootView, ivCover, liner, rel, tv, tvBack,
          tvShare, tvTitleCon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, "com.raldador.beautymakeup:id/tv_share" when tv_share is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
