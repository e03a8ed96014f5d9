/*
 * Holds the LinearLayout root of the topic-selection popup and its single ListView. Both inflate
 * overloads end in bind, which checks that the ListView exists and that the root is a LinearLayout
 * before returning a holder with non-null fields.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class PopTopicSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvContent;

  private PopTopicSelBinding(@NonNull LinearLayout rootView, @NonNull ListView lvContent) {
    this.rootView = rootView;
    this.lvContent = lvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTopicSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false keeps the parent's layout parameters without attaching; addView then
   * attaches only on request, which needs a non-null parent.
   */
  @NonNull
  public static PopTopicSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_topic_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTopicSelBinding bind(@NonNull View rootView) {
    // Each required view must exist; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.lv_content;
      ListView lvContent = rootView.findViewById(id);
      if (lvContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the passed root is not a LinearLayout, even
      // after the ListView was found.
      return new PopTopicSelBinding((LinearLayout) rootView, lvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
