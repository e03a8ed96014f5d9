/*
 * Concrete binding for activity_camera. It tracks pending work as dirty bits and applies
 * showStrength when bindings run. The constructor maps the view tree into six slots and hands them
 * to the base class. It then clears the binding tags and calls invalidateAll so that the first
 * binding pass runs. setShowStrength stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, then updates the progress bar.
 */
package com.raldador.beautymakeup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldador.beautymakeup.R;

/**
 * Binds activity_camera: mb_progress (tag binding_1) is visible while showStrength is true and
 * gone otherwise, null counting as false.
 */
public class ActivityCameraBindingImpl extends ActivityCameraBinding  {

    /**
     * Null, because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot numbers in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the tagged mb_progress; the views found by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_preview_layout, 2);
        sViewsWithIds.put(R.id.id_gl_sv, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.fl_menu, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root, mb_progress, and the four views found by id in slots 2 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed. Slots are cast in the base constructor's order: 5 flMenu, 3
        // idGlSv, 2 idPreviewLayout, 4 ivBack, 1 mbProgress.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.opengl.GLSurfaceView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.raldador.beautymakeup.widgets.MyProgressBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags only served to locate these views during mapping. setRootTag then
        // stores this binding on the root so it can be found from that view.
        this.mboundView0.setTag(null);
        this.mbProgress.setTag(null);
        setRootTag(root);
        // This runs a first pass even if showStrength is never set. The null value then counts as
        // false, so mb_progress starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any bits set earlier. The value 0x2 alone is enough for
                // executeBindings' mask of 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 is handled. Any other id returns false, so the caller knows the variable was
        // not taken.
        boolean variableSet = true;
        // 1 is the variable id of showStrength
        if (1 == variableId) {
            setShowStrength((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowStrength(@Nullable java.lang.Boolean ShowStrength) {
        this.mShowStrength = ShowStrength;
        // The lock guards mDirtyFlags, which setters and executeBindings may touch from different
        // threads.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property 1, then requestRebind schedules executeBindings instead of
        // updating the view right away.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them under the lock means that a setter running during
            // this pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showStrength = mShowStrength;
        boolean showStrengthValue = false;
        int showStrengthVISIBLEGONE = 0;

        // The 0x3 mask catches either bit. Example: after invalidateAll the flags are 0x2, and 0x2
        // & 0x3 is 2, so visibility is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                // read showStrength, null counts as false
                showStrengthValue = androidx.databinding.ViewDataBinding.safeUnbox(showStrength);
                // read showStrength ? VISIBLE : GONE
                showStrengthVISIBLEGONE = ((showStrengthValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mbProgress.setVisibility(showStrengthVISIBLEGONE);
        }
    }
    // dirty flag: 0x1 showStrength changed, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
