/*
 * Binds the item_line_break layout, whose root is itself a TextView with no children to look up,
 * so bind only checks and casts the root.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class ItemLineBreakBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemLineBreakBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_line_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineBreakBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, a null root would reach the cast unnoticed, since
    // casting null succeeds, and yield a binding holding null; it is rejected here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any root that is not a TextView.
    return new ItemLineBreakBinding((TextView) rootView);
  }
}
