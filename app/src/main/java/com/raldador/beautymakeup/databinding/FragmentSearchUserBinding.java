/*
 * Binds the fragment_search_user layout, a ConstraintLayout root holding one RecyclerView found by
 * the ID rv_fans. Inflating creates the tree and hands it to bind. bind does the single lookup and
 * either wraps both views or throws with the missing ID's name.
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

public final class FragmentSearchUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvFans;

    private FragmentSearchUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvFans) {
        this.rootView = rootView;
        this.rvFans = rvFans;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and the view is added to it below just when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_search_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchUserBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with id holding that view's ID.
        int id;
        missingId: {
            // With a single lookup, rv_fans is the only ID the error can report.
            id = R.id.rv_fans;
            RecyclerView rvFans = rootView.findViewById(id);
            if (rvFans == null) {
                break missingId;
            }

            // The root is cast only after rv_fans is found, so a missing child is reported before
            // a non-ConstraintLayout root would raise ClassCastException.
            return new FragmentSearchUserBinding((ConstraintLayout) rootView, rvFans);
        }
        // Builds the message from the ID's resource name rather than its raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
