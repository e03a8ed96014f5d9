/*
 * Binds the stretchy text layout: a LinearLayout root holding a bottom LinearLayout, four
 * TextViews and a FlowLayout from the app's widgets package. Both inflate overloads end in bind,
 * which resolves the six children in a fixed order and returns a holder only when all are found.
 * The public final fields then give callers direct, typed access to each child.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;
import com.raldador.beautymakeup.widgets.FlowLayout;

public final class StretchyTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomTextLayout;

  @NonNull
  public final TextView bottomTextview;

  @NonNull
  public final TextView contentTextview;

  /**
   * Typed as FlowLayout, so the view with id flow_layout must be that class; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes through bind with all six children already verified non-null.
   */
  private StretchyTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomTextLayout, @NonNull TextView bottomTextview,
      @NonNull TextView contentTextview, @NonNull FlowLayout flowLayout,
      @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottomTextLayout = bottomTextLayout;
    this.bottomTextview = bottomTextview;
    this.contentTextview = contentTextview;
    this.flowLayout = flowLayout;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StretchyTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and adding by hand keeps parent layout parameters; a true flag with a
   * null parent is not supported.
   */
  @NonNull
  public static StretchyTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stretchy_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StretchyTextLayoutBinding bind(@NonNull View rootView) {
    // Each required view must exist; the first missing one is reported by its id.
    int id;
    // Order is bottom_text_layout, bottom_textview, content_textview, flow_layout, tv_content,
    // tv_time; with bottom_textview and tv_time both absent, only bottom_textview is reported, as
    // id still holds it after the break.
    missingId: {
      id = R.id.bottom_text_layout;
      LinearLayout bottomTextLayout = rootView.findViewById(id);
      if (bottomTextLayout == null) {
        break missingId;
      }

      id = R.id.bottom_textview;
      TextView bottomTextview = rootView.findViewById(id);
      if (bottomTextview == null) {
        break missingId;
      }

      id = R.id.content_textview;
      TextView contentTextview = rootView.findViewById(id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a LinearLayout, or ClassCastException is
      // thrown after all lookups succeed.
      return new StretchyTextLayoutBinding((LinearLayout) rootView, bottomTextLayout, bottomTextview,
          contentTextview, flowLayout, tvContent, tvTime);
    }
    // getResourceName converts the last tried id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
