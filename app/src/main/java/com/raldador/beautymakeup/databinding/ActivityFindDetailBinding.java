/*
 * Collects typed references to the views of the activity_find_detail layout, whose root is a
 * LinearLayout. inflate creates the tree and hands its root to bind, which resolves twenty-three
 * child views by id in a fixed order and takes one more, liner, directly from the root. bind calls
 * the private constructor only when every lookup succeeds, so all twenty-four public fields of an
 * instance are non-null. Otherwise it throws and no instance exists.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;
import com.raldador.beautymakeup.widgets.FlowLayout;
import com.raldador.beautymakeup.widgets.ImageBanner;
import com.raldador.beautymakeup.widgets.RoundorAnglImageView;

/**
 * A view Binding object generated for the activity_find_detail layout.
 *
 * <p>This is generated code.</p>
 */
public final class ActivityFindDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; liner refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two RecyclerView fields. bind tells them apart only by id (b_recycler here, pl_recycler
   * for plRecycler), so swapping those ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final RecyclerView bRecycler;

  @NonNull
  public final EditText etCommentContent;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * ImageBanner and RoundorAnglImageView are the app's own widgets; bind throws ClassCastException
   * if the views under ib_banner or invitation_img are not of these classes or their subclasses.
   */
  @NonNull
  public final ImageBanner ibBanner;

  @NonNull
  public final RoundorAnglImageView invitationImg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout linHz;

  @NonNull
  public final LinearLayout linMz;

  /**
   * Not looked up by id: bind assigns the root itself here, so liner and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final LinearLayout lintv;

  @NonNull
  public final RecyclerView plRecycler;

  @NonNull
  public final RelativeLayout rel;

  /**
   * A ScrollView nested under the LinearLayout root; findViewById reaches it because lookups
   * search the whole tree below rootView.
   */
  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCon;

  @NonNull
  public final TextView tvTryMakeup;

  /**
   * Called only by bind, with twenty-four checked views plus the root. The argument order must
   * match the field order at the call site, since many parameters share a type and a swap would
   * still compile.
   */
  private ActivityFindDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bRecycler, @NonNull EditText etCommentContent,
      @NonNull FlowLayout flowLayout, @NonNull ImageBanner ibBanner,
      @NonNull RoundorAnglImageView invitationImg, @NonNull ImageView ivCover,
      @NonNull LinearLayout linHz, @NonNull LinearLayout linMz, @NonNull LinearLayout liner,
      @NonNull LinearLayout lintv, @NonNull RecyclerView plRecycler, @NonNull RelativeLayout rel,
      @NonNull ScrollView svRoot, @NonNull TextView tv, @NonNull TextView tvBack,
      @NonNull TextView tvCollect, @NonNull TextView tvComment, @NonNull TextView tvCommentNum,
      @NonNull TextView tvFocus, @NonNull TextView tvLike, @NonNull TextView tvShare,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleCon, @NonNull TextView tvTryMakeup) {
    this.rootView = rootView;
    this.bRecycler = bRecycler;
    this.etCommentContent = etCommentContent;
    this.flowLayout = flowLayout;
    this.ibBanner = ibBanner;
    this.invitationImg = invitationImg;
    this.ivCover = ivCover;
    this.linHz = linHz;
    this.linMz = linMz;
    this.liner = liner;
    this.lintv = lintv;
    this.plRecycler = plRecycler;
    this.rel = rel;
    this.svRoot = svRoot;
    this.tv = tv;
    this.tvBack = tvBack;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvFocus = tvFocus;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvTitleCon = tvTitleCon;
    this.tvTryMakeup = tvTryMakeup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither parent nor attachment, leaving the root unattached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the layout's LinearLayout
    // rather than parent, as bind needs. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_find_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is set
    // before each search, it then holds the first missing id in this order, starting with
    // b_recycler.
    missingId: {
      id = R.id.b_recycler;
      RecyclerView bRecycler = rootView.findViewById(id);
      if (bRecycler == null) {
        break missingId;
      }

      id = R.id.et_comment_content;
      EditText etCommentContent = rootView.findViewById(id);
      if (etCommentContent == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ib_banner;
      ImageBanner ibBanner = rootView.findViewById(id);
      if (ibBanner == null) {
        break missingId;
      }

      id = R.id.invitation_img;
      RoundorAnglImageView invitationImg = rootView.findViewById(id);
      if (invitationImg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.lin_hz;
      LinearLayout linHz = rootView.findViewById(id);
      if (linHz == null) {
        break missingId;
      }

      id = R.id.lin_mz;
      LinearLayout linMz = rootView.findViewById(id);
      if (linMz == null) {
        break missingId;
      }

      // No null check is needed because rootView is non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout, and id keeps its previous value because nothing can go
      // missing at this step.
      LinearLayout liner = (LinearLayout) rootView;

      id = R.id.lintv;
      LinearLayout lintv = rootView.findViewById(id);
      if (lintv == null) {
        break missingId;
      }

      id = R.id.pl_recycler;
      RecyclerView plRecycler = rootView.findViewById(id);
      if (plRecycler == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = rootView.findViewById(id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.sv_root;
      ScrollView svRoot = rootView.findViewById(id);
      if (svRoot == null) {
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

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_con;
      TextView tvTitleCon = rootView.findViewById(id);
      if (tvTitleCon == null) {
        break missingId;
      }

      id = R.id.tv_try_makeup;
      TextView tvTryMakeup = rootView.findViewById(id);
      if (tvTryMakeup == null) {
        break missingId;
      }

      // All twenty-three lookups have succeeded here; the root is cast once more for the rootView
      // field, and liner is the same reference.
      return new ActivityFindDetailBinding((LinearLayout) rootView, bRecycler, etCommentContent,
          flowLayout, ibBanner, invitationImg, ivCover, linHz, linMz, liner, lintv, plRecycler, rel,
          svRoot, tv, tvBack, tvCollect, tvComment, tvCommentNum, tvFocus, tvLike, tvShare, tvTitle,
          tvTitleCon, tvTryMakeup);
    }
    // For example, if tv_try_makeup is the only absent view, every earlier lookup succeeds and the
    // message ends with com.raldador.beautymakeup:id/tv_try_makeup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
