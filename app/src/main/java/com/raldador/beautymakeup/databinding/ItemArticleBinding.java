/*
 * Binds the item_article layout, whose root is a CardView. It resolves seven children: a
 * FrameLayout, three ImageViews and three TextViews. inflate with a parent lets the card take that
 * container's layout params, and the card is added to the parent only when attachToParent is true.
 * bind looks each ID up once in a fixed order and throws naming the first missing one, so a
 * returned binding always has all seven fields non-null.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class ItemArticleBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * A FrameLayout found by the ID fl_cover, resolved separately from the ImageView ivCover.
     */
    @NonNull
    public final FrameLayout flCover;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivTag;

    /**
     * A third ImageView with its own ID, iv_user_cover, separate from ivCover and ivTag.
     */
    @NonNull
    public final ImageView ivUserCover;

    /**
     * Found by the ID tv_like_num, one of three TextViews along with tvName and tvTitle.
     */
    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    private ItemArticleBinding(@NonNull CardView rootView, @NonNull FrameLayout flCover,
            @NonNull ImageView ivCover, @NonNull ImageView ivTag, @NonNull ImageView ivUserCover,
            @NonNull TextView tvLikeNum, @NonNull TextView tvName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flCover = flCover;
        this.ivCover = ivCover;
        this.ivTag = ivTag;
        this.ivUserCover = ivUserCover;
        this.tvLikeNum = tvLikeNum;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the card gets no container layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attach false gives the card layout params suited to
        // that parent without adding it, and addView below is the only attaching step.
        View root = inflater.inflate(R.layout.item_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticleBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with id holding that view's ID.
        int id;
        // Lookups go fl_cover, iv_cover, iv_tag, iv_user_cover, tv_like_num, tv_name, tv_title.
        // For example, with tv_like_num and tv_title both missing, id ends as R.id.tv_like_num.
        missingId: {
            id = R.id.fl_cover;
            FrameLayout flCover = rootView.findViewById(id);
            if (flCover == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = rootView.findViewById(id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.iv_user_cover;
            ImageView ivUserCover = rootView.findViewById(id);
            if (ivUserCover == null) {
                break missingId;
            }

            id = R.id.tv_like_num;
            TextView tvLikeNum = rootView.findViewById(id);
            if (tvLikeNum == null) {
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

            // Reached only after all seven lookups succeed, and the cast requires the layout's
            // root to be a CardView.
            return new ItemArticleBinding((CardView) rootView, flCover, ivCover, ivTag, ivUserCover,
                    tvLikeNum, tvName, tvTitle);
        }
        // The exception carries the ID's resource name so the missing view can be matched to the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
