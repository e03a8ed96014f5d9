/*
 * Inflates or wraps the item_holder_view layout, whose root is a LinearLayout, and holds typed,
 * non-null handles to seven of its child views. Both inflate overloads end in bind, and the
 * constructor is private, so every instance has passed the lookups in bind. bind finds each child
 * by id in a fixed order and throws on the first one it cannot find, so a finished object never
 * holds a null view.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;
import com.raldador.beautymakeup.widgets.RoundorAnglImageView;

public final class ItemHolderViewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundorAnglImageView invitationImg;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvArticleNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryMakeup;

  private ItemHolderViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundorAnglImageView invitationImg, @NonNull ImageView iv,
      @NonNull LinearLayout lin, @NonNull TextView tvArticleNum, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull TextView tvTryMakeup) {
    this.rootView = rootView;
    this.invitationImg = invitationImg;
    this.iv = iv;
    this.lin = lin;
    this.tvArticleNum = tvArticleNum;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvTryMakeup = tvTryMakeup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout
    // attributes on the root element are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here in every case, so the inflater only uses parent to build layout params;
    // adding is done by hand below, and a true attachToParent with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.item_holder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.invitation_img;
      RoundorAnglImageView invitationImg = rootView.findViewById(id);
      if (invitationImg == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_article_num;
      TextView tvArticleNum = rootView.findViewById(id);
      if (tvArticleNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_try_makeup;
      TextView tvTryMakeup = rootView.findViewById(id);
      if (tvTryMakeup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is handed a child view instead of the layout's root.
      return new ItemHolderViewBinding((LinearLayout) rootView, invitationImg, iv, lin,
          tvArticleNum, tvName, tvTitle, tvTryMakeup);
    }
    // If tv_name and tv_title are both absent, the break at the tv_name check leaves id set to
    // R.id.tv_name, so only that one is reported and the later checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
