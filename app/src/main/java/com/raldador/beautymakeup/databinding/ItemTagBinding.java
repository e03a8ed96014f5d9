/*
 * Wraps the item_tag layout, a FrameLayout root with one child found by the id tv_index. The child
 * is held as a plain View, so callers that need a more specific type must cast it themselves.
 * Construction goes through inflate and then bind, or through bind alone.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View tvIndex;

  private ItemTagBinding(@NonNull FrameLayout rootView, @NonNull View tvIndex) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // A missing required view is reported by id.
    int id;
    missingId: {
      id = R.id.tv_index;
      // findViewById searches the root and its descendants; a null result means the layout has no
      // view with this id.
      View tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast.
      return new ItemTagBinding((FrameLayout) rootView, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
