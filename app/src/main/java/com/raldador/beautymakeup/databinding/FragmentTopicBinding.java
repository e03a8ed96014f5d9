/*
 * Gives typed access to the fragment_topic layout: a ConstraintLayout root, a SmartRefreshLayout
 * and a RecyclerView. inflate builds the tree and delegates to bind. bind resolves refresh_layout
 * and then rv_gambit, stopping at the first missing one with a NullPointerException that names it.
 * The three references are final, so a binding always points at the same views.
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

public final class FragmentTopicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvGambit;

    private FragmentTopicBinding(@NonNull ConstraintLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvGambit) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvGambit = rvGambit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching happens in the explicit
        // addView that follows.
        View root = inflater.inflate(R.layout.fragment_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopicBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with id holding that view's ID.
        int id;
        // If both views are absent, id still holds R.id.refresh_layout, because the block is left
        // right after the first failed lookup.
        missingId: {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_gambit;
            RecyclerView rvGambit = rootView.findViewById(id);
            if (rvGambit == null) {
                break missingId;
            }

            // The root cast runs only after both children are found.
            return new FragmentTopicBinding((ConstraintLayout) rootView, refreshLayout, rvGambit);
        }
        // Resolves the integer ID to its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
