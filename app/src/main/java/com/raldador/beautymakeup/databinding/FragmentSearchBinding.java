/*
 * Holds direct references to four views of the fragment_search layout, a RecyclerView and three
 * TextViews, under its LinearLayout root. Either inflate method builds the view tree and passes it
 * to bind. bind looks each child up by ID once and stops with the resource name of the first one
 * absent. The finished object never changes, so callers read its fields instead of repeating
 * findViewById.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView bRecycler;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvHottest;

    @NonNull
    public final TextView tvSynthesis;

    private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bRecycler,
            @NonNull TextView tvDate, @NonNull TextView tvHottest, @NonNull TextView tvSynthesis) {
        this.rootView = rootView;
        this.bRecycler = bRecycler;
        this.tvDate = tvDate;
        this.tvHottest = tvHottest;
        this.tvSynthesis = tvSynthesis;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to derive layout params from, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root get layout params suited to that container, and the
        // false flag leaves attaching to the addView call below.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with id holding that view's ID.
        int id;
        // Lookups run in a fixed order with b_recycler first, so only the first missing view in
        // that order is reported. For example, with tv_date and tv_synthesis both absent, id still
        // equals R.id.tv_date when the block is left.
        missingId: {
            id = R.id.b_recycler;
            RecyclerView bRecycler = rootView.findViewById(id);
            if (bRecycler == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_hottest;
            TextView tvHottest = rootView.findViewById(id);
            if (tvHottest == null) {
                break missingId;
            }

            id = R.id.tv_synthesis;
            TextView tvSynthesis = rootView.findViewById(id);
            if (tvSynthesis == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed, and the cast then requires the root
            // itself to be a LinearLayout.
            return new FragmentSearchBinding((LinearLayout) rootView, bRecycler, tvDate, tvHottest,
                    tvSynthesis);
        }
        // getResourceName turns the integer ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
