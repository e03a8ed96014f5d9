/*
 * Binds item_gambit: a ConstraintLayout root with an ImageFilterView cover, a ShadowLayout from
 * the com.lihang library and two text views. inflate builds the views and passes the root to bind.
 * bind resolves the four ids in order, and the first one not found makes it throw with that id's
 * resource name. Otherwise it returns a binding with all four fields set.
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
import com.lihang.ShadowLayout;

public final class ItemGambitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivCover;

  /**
   * Typed as the library's ShadowLayout, so the view under slayout must be that class or a
   * subclass.
   */
  @NonNull
  public final ShadowLayout slayout;

  @NonNull
  public final TextView tvBrowse;

  @NonNull
  public final TextView tvCollectTag;

  /**
   * Private; only bind creates instances, once all four lookups have succeeded.
   */
  private ItemGambitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivCover,
      @NonNull ShadowLayout slayout, @NonNull TextView tvBrowse, @NonNull TextView tvCollectTag) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.slayout = slayout;
    this.tvBrowse = tvBrowse;
    this.tvCollectTag = tvCollectTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGambitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGambitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view unattached while still using the parent for layout params. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gambit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGambitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its id first, so after a break id names the missing view. For example, if
    // only tv_collect_tag is absent, all three earlier checks pass and id ends as
    // R.id.tv_collect_tag.
    missingId: {
      id = R.id.iv_cover;
      ImageFilterView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.slayout;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // slayout throws ClassCastException rather than counting as missing.
      ShadowLayout slayout = rootView.findViewById(id);
      if (slayout == null) {
        break missingId;
      }

      id = R.id.tv_browse;
      TextView tvBrowse = rootView.findViewById(id);
      if (tvBrowse == null) {
        break missingId;
      }

      id = R.id.tv_collect_tag;
      TextView tvCollectTag = rootView.findViewById(id);
      if (tvCollectTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemGambitBinding((ConstraintLayout) rootView, ivCover, slayout, tvBrowse,
          tvCollectTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Gives package:type/name, for example com.raldador.beautymakeup:id/tv_browse.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
