/*
 * Wraps the root ConstraintLayout of the fragment_try_makeup layout and exposes no child views.
 * Callers inflate it here, or bind a view they inflated themselves, and then use getRoot as the
 * fragment's content.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class FragmentTryMakeupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentTryMakeupBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTryMakeupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTryMakeupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params, and the view joins it only through the addView
        // below when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_try_makeup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTryMakeupBinding bind(@NonNull View rootView) {
        // Rejects a null root up front with a NullPointerException named rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type than ConstraintLayout makes this cast throw ClassCastException.
        return new FragmentTryMakeupBinding((ConstraintLayout) rootView);
    }
}
