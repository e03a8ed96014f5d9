/*
 * Gives typed access to the views of the activity_edit_intro layout. Either inflate overload
 * builds the view tree from that layout and passes its root to bind, which looks up six child
 * views by id and hands them, with the root, to the private constructor. bind can also wrap a tree
 * inflated elsewhere. Because bind throws on any failed lookup instead of returning, every field
 * of an instance holds a non-null view.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

/**
 * A view Binding object generated for the activity_edit_intro layout.
 *
 * <p>This is generated code.</p>
 */
public final class ActivityEditIntroBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, which returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etIntro;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivDeleteContent;

  @NonNull
  public final RelativeLayout rlIntro;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvComplete;

  /**
   * Called only from bind after all six lookups have succeeded, so no argument is null here.
   */
  private ActivityEditIntroBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etIntro,
      @NonNull ImageView ivBank, @NonNull ImageView ivDeleteContent,
      @NonNull RelativeLayout rlIntro, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.etIntro = etIntro;
    this.ivBank = ivBank;
    this.ivDeleteContent = ivDeleteContent;
    this.rlIntro = rlIntro;
    this.rlTitle = rlTitle;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the layout
    // root; parent only supplies layout parameters, and attaching happens below. A true flag with
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id holding the first missing
    // view in this order, which the message below then names.
    missingId: {
      id = R.id.et_intro;
      EditText etIntro = rootView.findViewById(id);
      if (etIntro == null) {
        break missingId;
      }

      id = R.id.iv_bank;
      ImageView ivBank = rootView.findViewById(id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.iv_delete_content;
      ImageView ivDeleteContent = rootView.findViewById(id);
      if (ivDeleteContent == null) {
        break missingId;
      }

      id = R.id.rl_intro;
      RelativeLayout rlIntro = rootView.findViewById(id);
      if (rlIntro == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree is not rooted at a ConstraintLayout.
      return new ActivityEditIntroBinding((ConstraintLayout) rootView, etIntro, ivBank,
          ivDeleteContent, rlIntro, rlTitle, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast rather than returning a binding with null fields. The message ends with the
    // resource name, e.g. "com.raldador.beautymakeup:id/et_intro".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
