/*
 * Implements the status binding for item_teach_type. It maps the seven views of the layout, tracks
 * pending work in mDirtyFlags, and in executeBindings sets the visibility of the six child views
 * from the status value. setStatus and invalidateAll only mark flags and ask for a rebind; the
 * views change later, in executeBindings. That method copies and clears the flags under the lock
 * and leaves the views alone if neither 0x1 nor 0x2 was set. No observable fields are tracked, so
 * onFieldChange never reports a change.
 */
package com.raldador.beautymakeup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTeachTypeBindingImpl extends ItemTeachTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings has no included layouts to handle and no extra
        // id-only views to collect.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTeachTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7. Index 0 is the ConstraintLayout root, 1 to 3 are the
        // three background views and 4 to 6 are the three text views, matching the order the
        // constructor below reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTeachTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that mapBindings used to find each view are cleared here; setRootTag then tags
        // the root with this binding.
        this.mboundView0.setTag(null);
        this.tvNameC.setTag(null);
        this.tvNameTop.setTag(null);
        this.tvStatus.setTag(null);
        this.vBg1.setTag(null);
        this.vBg2.setTag(null);
        this.vBg3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of status
        if (2 == variableId) {
            // The cast throws ClassCastException if a non-Integer is passed for id 2; any other id
            // is ignored and reported as false.
            setStatus((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable Integer Status) {
        this.mStatus = Status;
        synchronized(this) {
            // The flag is changed under the same lock that executeBindings uses to take and clear
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(2) tells listeners on this binding that status changed, then
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, and the work below uses only the
            // copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer status = mStatus;
        int statusValue = 0;
        boolean statusNotTop = false;
        boolean statusDownload = false;
        boolean statusLock = false;
        boolean statusTop = false;
        int statusNotTopVISIBLEGONE = 0;
        int statusDownloadVISIBLEGONE = 0;
        int statusLockVISIBLEGONE = 0;
        int statusTopVISIBLEGONE = 0;

        // 0x3 covers both the status flag and the invalidate-all flag, so either one triggers the
        // recalculation.
        if ((dirtyFlags & 0x3L) != 0) {

                // read status, null counts as 0
                statusValue = ViewDataBinding.safeUnbox(status);
                // read status != 2
                statusNotTop = (statusValue) != (2);
                // read status == 0
                statusDownload = (statusValue) == (0);
                // read status == 1
                statusLock = (statusValue) == (1);
                // read status == 2
                statusTop = (statusValue) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(statusNotTop) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusDownload) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusLock) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusTop) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read status != 2 ? VISIBLE : GONE
                statusNotTopVISIBLEGONE = ((statusNotTop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read status == 0 ? VISIBLE : GONE
                statusDownloadVISIBLEGONE = ((statusDownload) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read status == 1 ? VISIBLE : GONE
                statusLockVISIBLEGONE = ((statusLock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read status == 2 ? VISIBLE : GONE
                statusTopVISIBLEGONE = ((statusTop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked cases: status null or 0 shows tvNameC and vBg1; status 1 shows tvNameC and vBg2;
        // status 2 shows tvNameTop, tvStatus and vBg3 and hides tvNameC; any other value, such as
        // 5, shows only tvNameC. Every view not listed is set to GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvNameC.setVisibility(statusNotTopVISIBLEGONE);
            this.tvNameTop.setVisibility(statusTopVISIBLEGONE);
            this.tvStatus.setVisibility(statusTopVISIBLEGONE);
            this.vBg1.setVisibility(statusDownloadVISIBLEGONE);
            this.vBg2.setVisibility(statusLockVISIBLEGONE);
            this.vBg3.setVisibility(statusTopVISIBLEGONE);
        }
    }
    // dirty flag: 0x1 status changed, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
