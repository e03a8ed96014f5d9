/*
 * Gives typed, non-null access to the twelve views of the activity_publish layout so callers need
 * no repeated lookups. Both inflate overloads inflate the layout and then hand the root to bind,
 * and a caller holding an already inflated tree can call bind directly. bind builds an instance
 * only when every required id resolves under the root. Otherwise it throws and names the first id
 * it failed to find. All fields are final, so the references a binding holds never change after
 * bind returns.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.beautymakeup.R;

public final class ActivityPublishBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, kept private and reachable only through getRoot; bind's
     * cast fixes its type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final RecyclerView rvPhoto;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDraft;

    @NonNull
    public final TextView tvFriend;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvShow;

    @NonNull
    public final TextView tvTopic;

    @NonNull
    public final View vLine;

    @NonNull
    public final View vLine2;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling this.
     */
    private ActivityPublishBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
            @NonNull EditText etTitle, @NonNull RecyclerView rvPhoto, @NonNull TextView tvCancel,
            @NonNull TextView tvDraft, @NonNull TextView tvFriend, @NonNull TextView tvPublish,
            @NonNull TextView tvSave, @NonNull TextView tvShow, @NonNull TextView tvTopic, @NonNull View vLine,
            @NonNull View vLine2) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.etTitle = etTitle;
        this.rvPhoto = rvPhoto;
        this.tvCancel = tvCancel;
        this.tvDraft = tvDraft;
        this.tvFriend = tvFriend;
        this.tvPublish = tvPublish;
        this.tvSave = tvSave;
        this.tvShow = tvShow;
        this.tvTopic = tvTopic;
        this.vLine = vLine;
        this.vLine2 = vLine2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no container layout params and is not attached anywhere;
        // the caller must place getRoot() itself, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the inflated layout root; with true the inflater
        // would return parent instead and bind would search the wrong view.
        View root = inflater.inflate(R.layout.activity_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublishBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was
        // missing.
        int id;
        // The first null result breaks out of this labeled block and skips the constructor; e.g.
        // if et_input and et_title resolve but rv_photo does not, control reaches the throw with
        // id equal to R.id.rv_photo, and the later ids are never checked.
        missingId: {
            id = R.id.et_input;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText etTitle = rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.rv_photo;
            RecyclerView rvPhoto = rootView.findViewById(id);
            if (rvPhoto == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_draft;
            TextView tvDraft = rootView.findViewById(id);
            if (tvDraft == null) {
                break missingId;
            }

            id = R.id.tv_friend;
            TextView tvFriend = rootView.findViewById(id);
            if (tvFriend == null) {
                break missingId;
            }

            id = R.id.tv_publish;
            TextView tvPublish = rootView.findViewById(id);
            if (tvPublish == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_show;
            TextView tvShow = rootView.findViewById(id);
            if (tvShow == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView tvTopic = rootView.findViewById(id);
            if (tvTopic == null) {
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

            // Reached only when all twelve lookups succeeded; a root of any class other than
            // ConstraintLayout makes this cast throw ClassCastException.
            return new ActivityPublishBinding((ConstraintLayout) rootView, etInput, etTitle, rvPhoto, tvCancel,
                    tvDraft, tvFriend, tvPublish, tvSave, tvShow, tvTopic, vLine, vLine2);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message
        // names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
