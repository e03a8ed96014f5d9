/*
 * Binds the activity_edit_nickname layout to typed fields. inflate creates the tree and delegates
 * to bind, which resolves six child views by id, checking each before moving on, and builds an
 * instance only when all are present. Callers may also pass an already inflated root to bind
 * directly. The public fields are final and are set once, in the private constructor.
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
 * A view Binding object generated for the activity_edit_nickname layout.
 *
 * <p>This is generated code.</p>
 */
public final class ActivityEditNicknameBinding implements ViewBinding {
  /**
   * The same object that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNikename;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivDeleteContent;

  @NonNull
  public final RelativeLayout rlNikename;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvComplete;

  private ActivityEditNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNikename, @NonNull ImageView ivBank,
      @NonNull ImageView ivDeleteContent, @NonNull RelativeLayout rlNikename,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.etNikename = etNikename;
    this.ivBank = ivBank;
    this.ivDeleteContent = ivDeleteContent;
    this.rlNikename = rlNikename;
    this.rlTitle = rlTitle;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is not in any hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so inflate returns the layout root rather than parent;
    // attachment is then done here only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and its descendants; the labeled block turns the first null
    // result into a jump to the error path, with id still set to the view that was not found.
    missingId: {
      id = R.id.et_nikename;
      // If a view with this id exists but is not an EditText, the assignment throws
      // ClassCastException rather than breaking out.
      EditText etNikename = rootView.findViewById(id);
      if (etNikename == null) {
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

      id = R.id.rl_nikename;
      RelativeLayout rlNikename = rootView.findViewById(id);
      if (rlNikename == null) {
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

      // Casting rootView to ConstraintLayout throws ClassCastException for a tree with a different
      // root type.
      return new ActivityEditNicknameBinding((ConstraintLayout) rootView, etNikename, ivBank,
          ivDeleteContent, rlNikename, rlTitle, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, "com.raldador.beautymakeup:id/et_nikename" when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
