/*
 * Binds the fragment_try_makeup_menu layout: a ConstraintLayout root with a FrameLayout found by
 * fl_color and a RecyclerView found by rv_type. inflate builds the tree and passes it to bind.
 * bind resolves the two IDs in that order and throws a NullPointerException naming the first one
 * missing. The resulting binding keeps all three references final.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class FragmentTryMakeupMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A FrameLayout found by the ID fl_color; this class only resolves it and puts nothing into
     * it.
     */
    @NonNull
    public final FrameLayout flColor;

    @NonNull
    public final RecyclerView rvType;

    private FragmentTryMakeupMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flColor, @NonNull RecyclerView rvType) {
        this.rootView = rootView;
        this.flColor = flColor;
        this.rvType = rvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTryMakeupMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTryMakeupMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root matching layout params, and the separate addView
        // attaches it only when asked.
        View root = inflater.inflate(R.layout.fragment_try_makeup_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTryMakeupMenuBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with id holding that view's ID.
        int id;
        // With flColor checked first, a layout missing both views reports fl_color, since id is
        // not reassigned after the break.
        missingId: {
            id = R.id.fl_color;
            FrameLayout flColor = rootView.findViewById(id);
            if (flColor == null) {
                break missingId;
            }

            id = R.id.rv_type;
            RecyclerView rvType = rootView.findViewById(id);
            if (rvType == null) {
                break missingId;
            }

            // The root is cast only once both children exist.
            return new FragmentTryMakeupMenuBinding((ConstraintLayout) rootView, flColor, rvType);
        }
        // The resource name identifies the missing view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
