/*
 * Binds the twelve views of fragment_try_makeup_goods that are reached by ID under a
 * ConstraintLayout root: a nested ConstraintLayout, four ImageViews, a LinearLayout, four
 * RecyclerViews, a TextView and a plain View. Both inflate methods build the tree and return
 * through bind. bind looks up each ID once in a fixed order and throws naming the first one it
 * cannot find, so an instance exists only when every reference is present. Callers then use the
 * final fields directly and do no further lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class FragmentTryMakeupGoodsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout found by the ID cl_back inside the root, distinct from rootView, which is
     * the layout's own top view.
     */
    @NonNull
    public final ConstraintLayout clBack;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivTake;

    /**
     * Found by the ID ll_color and typed as LinearLayout, so the layout must declare that type or
     * a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final LinearLayout llColor;

    /**
     * One of four RecyclerViews here, each a separate field resolved by its own ID: rv_brand,
     * rv_colors, rv_draw and rv_goods.
     */
    @NonNull
    public final RecyclerView rvBrand;

    @NonNull
    public final RecyclerView rvColors;

    @NonNull
    public final RecyclerView rvDraw;

    @NonNull
    public final RecyclerView rvGoods;

    @NonNull
    public final TextView tvName;

    /**
     * Typed as plain View, so any widget carrying the ID v_line is accepted.
     */
    @NonNull
    public final View vLine;

    private FragmentTryMakeupGoodsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBack, @NonNull ImageView ivClear,
            @NonNull ImageView ivFilter, @NonNull ImageView ivIcon, @NonNull ImageView ivTake,
            @NonNull LinearLayout llColor, @NonNull RecyclerView rvBrand,
            @NonNull RecyclerView rvColors, @NonNull RecyclerView rvDraw,
            @NonNull RecyclerView rvGoods, @NonNull TextView tvName, @NonNull View vLine) {
        this.rootView = rootView;
        this.clBack = clBack;
        this.ivClear = ivClear;
        this.ivFilter = ivFilter;
        this.ivIcon = ivIcon;
        this.ivTake = ivTake;
        this.llColor = llColor;
        this.rvBrand = rvBrand;
        this.rvColors = rvColors;
        this.rvDraw = rvDraw;
        this.rvGoods = rvGoods;
        this.tvName = tvName;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTryMakeupGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTryMakeupGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params, and the view is attached solely through addView
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_try_makeup_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTryMakeupGoodsBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with id holding that view's ID.
        int id;
        // The twelve lookups go from cl_back to v_line, and only the first miss is reported. So
        // after that view is added back, the next run can still fail on a later ID. For example,
        // if iv_icon and tv_name are both gone, the message names iv_icon.
        missingId: {
            id = R.id.cl_back;
            ConstraintLayout clBack = rootView.findViewById(id);
            if (clBack == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            ImageView ivFilter = rootView.findViewById(id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_take;
            ImageView ivTake = rootView.findViewById(id);
            if (ivTake == null) {
                break missingId;
            }

            // findViewById returns a View, and assigning it to LinearLayout is a cast that fails
            // if the view with this ID has an incompatible type.
            id = R.id.ll_color;
            LinearLayout llColor = rootView.findViewById(id);
            if (llColor == null) {
                break missingId;
            }

            id = R.id.rv_brand;
            RecyclerView rvBrand = rootView.findViewById(id);
            if (rvBrand == null) {
                break missingId;
            }

            id = R.id.rv_colors;
            RecyclerView rvColors = rootView.findViewById(id);
            if (rvColors == null) {
                break missingId;
            }

            id = R.id.rv_draw;
            RecyclerView rvDraw = rootView.findViewById(id);
            if (rvDraw == null) {
                break missingId;
            }

            id = R.id.rv_goods;
            RecyclerView rvGoods = rootView.findViewById(id);
            if (rvGoods == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // Reached only after all twelve lookups return non-null, and the cast requires the
            // root to be a ConstraintLayout.
            return new FragmentTryMakeupGoodsBinding((ConstraintLayout) rootView, clBack, ivClear,
                    ivFilter, ivIcon, ivTake, llColor, rvBrand, rvColors, rvDraw, rvGoods, tvName,
                    vLine);
        }
        // Converts the saved ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
