/*
 * Gives typed access to the fragment_user_collect layout: a ConstraintLayout root, a
 * SmartRefreshLayout found by refresh_layout and a RecyclerView found by rv_collect. inflate
 * builds the view tree and hands it to bind. bind looks up refresh_layout and then rv_collect, and
 * throws a NullPointerException naming the first ID that is absent. The binding only holds
 * references and adds no behaviour.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUserCollectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The pull-to-refresh container from the SmartRefreshLayout library, located by ID rather than
     * being the root.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Found anywhere below the root, so it may be nested inside refreshLayout.
     */
    @NonNull
    public final RecyclerView rvCollect;

    private FragmentUserCollectBinding(@NonNull ConstraintLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCollect) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvCollect = rvCollect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, and attaching happens only in the addView below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_user_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserCollectBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with id holding that view's ID.
        int id;
        // refresh_layout is checked first, so if both views are absent the message names
        // refresh_layout.
        missingId: {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_collect;
            RecyclerView rvCollect = rootView.findViewById(id);
            if (rvCollect == null) {
                break missingId;
            }

            // Built only when both lookups succeed, with the root cast to ConstraintLayout.
            return new FragmentUserCollectBinding((ConstraintLayout) rootView, refreshLayout,
                    rvCollect);
        }
        // Resolves the numeric ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
