/*
 * Resolves seven views of fragment_try_makeup_color beneath a ConstraintLayout root: three
 * ImageViews, two RecyclerViews and two plain Views. Callers then read them as final fields.
 * inflate creates the tree and always goes through bind. bind checks each ID in a fixed order and,
 * at the first absent one, throws a NullPointerException carrying that ID's resource name. The
 * constructor is private, so every instance comes from bind with all seven references non-null.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class FragmentTryMakeupColorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivTake;

    /**
     * Found by the ID rv_draw, one of two lists in this layout along with rvType.
     */
    @NonNull
    public final RecyclerView rvDraw;

    @NonNull
    public final RecyclerView rvType;

    /**
     * vLine and vLine2 are typed as plain View, so any widget with those IDs is accepted, and
     * widget-specific methods need a cast.
     */
    @NonNull
    public final View vLine;

    @NonNull
    public final View vLine2;

    private FragmentTryMakeupColorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClear, @NonNull ImageView ivFilter, @NonNull ImageView ivTake,
            @NonNull RecyclerView rvDraw, @NonNull RecyclerView rvType, @NonNull View vLine,
            @NonNull View vLine2) {
        this.rootView = rootView;
        this.ivClear = ivClear;
        this.ivFilter = ivFilter;
        this.ivTake = ivTake;
        this.rvDraw = rvDraw;
        this.rvType = rvType;
        this.vLine = vLine;
        this.vLine2 = vLine2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTryMakeupColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params come from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTryMakeupColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never done by the inflater here, only by the explicit addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_try_makeup_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTryMakeupColorBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with id holding that view's ID.
        int id;
        // Lookups run in the order iv_clear, iv_filter, iv_take, rv_draw, rv_type, v_line,
        // v_line2. For example, if only v_line2 is missing, six lookups succeed and id ends as
        // R.id.v_line2.
        missingId: {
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

            id = R.id.iv_take;
            ImageView ivTake = rootView.findViewById(id);
            if (ivTake == null) {
                break missingId;
            }

            id = R.id.rv_draw;
            RecyclerView rvDraw = rootView.findViewById(id);
            if (rvDraw == null) {
                break missingId;
            }

            id = R.id.rv_type;
            RecyclerView rvType = rootView.findViewById(id);
            if (rvType == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.v_line2;
            View vLine2 = rootView.findViewById(id);
            if (vLine2 == null) {
                break missingId;
            }

            // Reached only when all seven views were found, and the root must itself be a
            // ConstraintLayout for the cast.
            return new FragmentTryMakeupColorBinding((ConstraintLayout) rootView, ivClear, ivFilter,
                    ivTake, rvDraw, rvType, vLine, vLine2);
        }
        // The resource name, not the raw integer, goes into the message so the missing view can be
        // found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
