/*
 * Binds item_focus_my, a ConstraintLayout root with an ImageFilterView portrait and the text views
 * tv_data, tv_nike_name and tv_status. inflate creates the tree and calls bind. bind checks the
 * four ids in that order and throws on the first one missing, so every returned binding has all
 * four fields filled.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class ItemFocusMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivUserPortrait;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; bind is the only caller, and it passes views it has verified are non-null.
   */
  private ItemFocusMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivUserPortrait, @NonNull TextView tvData,
      @NonNull TextView tvNikeName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivUserPortrait = ivUserPortrait;
    this.tvData = tvData;
    this.tvNikeName = tvNikeName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusMyBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent to build layout params from, so the root's layout_ attributes are not
    // applied until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. A true attachToParent adds the view afterwards, which
    // fails if the parent is null.
    View root = inflater.inflate(R.layout.item_focus_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusMyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Because id is reassigned before each lookup, a break leaves it on the failed view. For
    // example, a layout without tv_status passes three checks and exits with id equal to
    // R.id.tv_status.
    missingId: {
      id = R.id.iv_user_portrait;
      ImageFilterView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      TextView tvNikeName = rootView.findViewById(id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemFocusMyBinding((ConstraintLayout) rootView, ivUserPortrait, tvData,
          tvNikeName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
