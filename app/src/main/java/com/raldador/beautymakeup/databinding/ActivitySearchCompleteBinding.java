/*
 * Gives typed, non-null access to the two views of the activity_search_complete layout, whose root
 * is a LinearLayout. The inflate overloads inflate the layout and pass the root to bind, which
 * checks search_Et-style ids in order and throws, naming the first one missing.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class ActivitySearchCompleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final TextView tvBack;

    private ActivitySearchCompleteBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEt,
            @NonNull TextView tvBack) {
        this.rootView = rootView;
        this.searchEt = searchEt;
        this.tvBack = tvBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchCompleteBinding bind(@NonNull View rootView) {
        int id;
        // searchEt is checked first, so if both views are absent the exception reports searchEt
        // and tv_back stays unchecked; id always holds the id of the last lookup attempted.
        missingId: {
            id = R.id.searchEt;
            EditText searchEt = rootView.findViewById(id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            // Reached only when both lookups returned views; a root that is not a LinearLayout
            // makes the cast throw ClassCastException.
            return new ActivitySearchCompleteBinding((LinearLayout) rootView, searchEt, tvBack);
        }
        // The id is turned into its package:type/entry resource name so the message names the view
        // instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
