/*
 * Gives typed, non-null access to the ten views of the activity_topic layout, including a
 * SmartRefreshLayout and a RecyclerView, under a ConstraintLayout root. Both inflate overloads
 * inflate the layout without letting the inflater attach it, optionally add it to a parent, and
 * then call bind. bind resolves each required id in turn and constructs the binding only when all
 * ten exist. The first missing id stops the sequence and is reported by name in a
 * NullPointerException. After that, callers use only the final fields and getRoot.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTopicBinding implements ViewBinding {
    /**
     * Private top view, returned by getRoot; bind's cast guarantees it is a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    /**
     * Typed as SmartRefreshLayout, so bind's generic findViewById assignment throws
     * ClassCastException if the view under refresh_layout is any other class.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlCollect;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvGambit;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvGambitName;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final TextView tvNew;

    /**
     * Private, so bind is the only way to build one, and bind supplies views that have already
     * been checked for null.
     */
    private ActivityTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivShare, @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlCollect,
            @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvGambit, @NonNull TextView tvCollect,
            @NonNull TextView tvGambitName, @NonNull TextView tvHot, @NonNull TextView tvNew) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.refreshLayout = refreshLayout;
        this.rlCollect = rlCollect;
        this.rlTitle = rlTitle;
        this.rvGambit = rvGambit;
        this.tvCollect = tvCollect;
        this.tvGambitName = tvGambitName;
        this.tvHot = tvHot;
        this.tvNew = tvNew;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is not attached and gets no container layout
        // params; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater's return value as the layout root; with true it would return
        // parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.activity_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so a break leaves it naming the view that was not found.
        int id;
        // A null lookup breaks straight to the throw; e.g. if iv_back and iv_share resolve but
        // refresh_layout is absent, id is R.id.refresh_layout and the seven later lookups are
        // skipped.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_collect;
            RelativeLayout rlCollect = rootView.findViewById(id);
            if (rlCollect == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_gambit;
            RecyclerView rvGambit = rootView.findViewById(id);
            if (rvGambit == null) {
                break missingId;
            }

            id = R.id.tv_collect;
            TextView tvCollect = rootView.findViewById(id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tv_gambit_name;
            TextView tvGambitName = rootView.findViewById(id);
            if (tvGambitName == null) {
                break missingId;
            }

            id = R.id.tv_hot;
            TextView tvHot = rootView.findViewById(id);
            if (tvHot == null) {
                break missingId;
            }

            id = R.id.tv_new;
            TextView tvNew = rootView.findViewById(id);
            if (tvNew == null) {
                break missingId;
            }

            // Runs only after all ten lookups succeed; a root of any class other than
            // ConstraintLayout throws ClassCastException at this cast.
            return new ActivityTopicBinding((ConstraintLayout) rootView, ivBack, ivShare, refreshLayout, rlCollect,
                    rlTitle, rvGambit, tvCollect, tvGambitName, tvHot, tvNew);
        }
        // getResourceName turns the stored id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
