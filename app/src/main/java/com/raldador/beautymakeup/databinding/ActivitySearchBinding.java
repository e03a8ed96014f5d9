/*
 * Gives typed, non-null access to the twenty views of the activity_search layout, whose top
 * element is a LinearLayout. The inflate overloads inflate the layout without attaching it through
 * the inflater, optionally add it to a parent, and then pass the root to bind. bind looks up each
 * id in a fixed sequence and constructs the binding only when all of them resolve. The first
 * absent id ends the search and is reported by name in the exception. Callers then work through
 * the public final fields and getRoot, and never call the private constructor.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raldador.beautymakeup.R;
import com.raldador.beautymakeup.widgets.FlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
    /**
     * Held privately and handed out through getRoot; bind's cast is what guarantees it is a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView bRecycler;

    /**
     * Typed as the app's own FlowLayout, so the view found under flow_layout must be that class
     * for bind to succeed.
     */
    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final LinearLayout lin1;

    @NonNull
    public final LinearLayout lin2;

    @NonNull
    public final RelativeLayout llTab;

    @NonNull
    public final RelativeLayout rlAll;

    @NonNull
    public final RelativeLayout rlHistory;

    @NonNull
    public final RelativeLayout rlUser;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvUser;

    @NonNull
    public final View vAll;

    @NonNull
    public final View vUser;

    @NonNull
    public final View view;

    @NonNull
    public final ViewPager vpFocus;

    /**
     * Private; bind is the only caller, and it passes each view only after confirming it is
     * non-null.
     */
    private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bRecycler,
            @NonNull FlowLayout flowLayout, @NonNull LinearLayout lin1, @NonNull LinearLayout lin2,
            @NonNull RelativeLayout llTab, @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlHistory,
            @NonNull RelativeLayout rlUser, @NonNull EditText searchEt, @NonNull TextView tvAll,
            @NonNull TextView tvBack, @NonNull TextView tvCancel, @NonNull TextView tvChange,
            @NonNull TextView tvClear, @NonNull TextView tvDelete, @NonNull TextView tvUser, @NonNull View vAll,
            @NonNull View vUser, @NonNull View view, @NonNull ViewPager vpFocus) {
        this.rootView = rootView;
        this.bRecycler = bRecycler;
        this.flowLayout = flowLayout;
        this.lin1 = lin1;
        this.lin2 = lin2;
        this.llTab = llTab;
        this.rlAll = rlAll;
        this.rlHistory = rlHistory;
        this.rlUser = rlUser;
        this.searchEt = searchEt;
        this.tvAll = tvAll;
        this.tvBack = tvBack;
        this.tvCancel = tvCancel;
        this.tvChange = tvChange;
        this.tvClear = tvClear;
        this.tvDelete = tvDelete;
        this.tvUser = tvUser;
        this.vAll = vAll;
        this.vUser = vUser;
        this.view = view;
        this.vpFocus = vpFocus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root gets no container layout params and the
        // caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the layout root rather than parent, which is the
        // view bind must search; parent only supplies layout params here.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            // Attaching happens here instead of in the inflater so the variable root stays the
            // layout root in both branches.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it identifies exactly the view that
        // could not be found.
        int id;
        // Each null result breaks to the code after this block; e.g. with b_recycler, flow_layout
        // and lin1 present but lin2 absent, id equals R.id.lin2 at the throw and the remaining
        // sixteen lookups never run, so further missing ids are reported only once this one
        // resolves.
        missingId: {
            id = R.id.b_recycler;
            RecyclerView bRecycler = rootView.findViewById(id);
            if (bRecycler == null) {
                break missingId;
            }

            id = R.id.flow_layout;
            // findViewById is generic, so a view under this id that is not a FlowLayout fails with
            // ClassCastException at this assignment rather than taking the missing-id path.
            FlowLayout flowLayout = rootView.findViewById(id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.lin1;
            LinearLayout lin1 = rootView.findViewById(id);
            if (lin1 == null) {
                break missingId;
            }

            id = R.id.lin2;
            LinearLayout lin2 = rootView.findViewById(id);
            if (lin2 == null) {
                break missingId;
            }

            id = R.id.ll_tab;
            RelativeLayout llTab = rootView.findViewById(id);
            if (llTab == null) {
                break missingId;
            }

            id = R.id.rl_all;
            RelativeLayout rlAll = rootView.findViewById(id);
            if (rlAll == null) {
                break missingId;
            }

            id = R.id.rl_history;
            RelativeLayout rlHistory = rootView.findViewById(id);
            if (rlHistory == null) {
                break missingId;
            }

            id = R.id.rl_user;
            RelativeLayout rlUser = rootView.findViewById(id);
            if (rlUser == null) {
                break missingId;
            }

            id = R.id.searchEt;
            EditText searchEt = rootView.findViewById(id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = rootView.findViewById(id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = rootView.findViewById(id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = rootView.findViewById(id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_user;
            TextView tvUser = rootView.findViewById(id);
            if (tvUser == null) {
                break missingId;
            }

            id = R.id.v_all;
            View vAll = rootView.findViewById(id);
            if (vAll == null) {
                break missingId;
            }

            id = R.id.v_user;
            View vUser = rootView.findViewById(id);
            if (vUser == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            id = R.id.vp_focus;
            // Last of the twenty lookups; passing it is the only way control reaches the
            // constructor call below.
            ViewPager vpFocus = rootView.findViewById(id);
            if (vpFocus == null) {
                break missingId;
            }

            // The cast assumes the root passed to bind is a LinearLayout; any other root class
            // throws ClassCastException here even though every id was found.
            return new ActivitySearchBinding((LinearLayout) rootView, bRecycler, flowLayout, lin1, lin2, llTab, rlAll,
                    rlHistory, rlUser, searchEt, tvAll, tvBack, tvCancel, tvChange, tvClear, tvDelete, tvUser, vAll,
                    vUser, view, vpFocus);
        }
        // getResourceName converts the stored numeric id into its package:type/entry name, so the
        // exception message identifies the view by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
