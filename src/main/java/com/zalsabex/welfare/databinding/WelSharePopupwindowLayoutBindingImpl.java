/*
 * Implements the share popup binding with nothing to bind: only the root is mapped, setVariable
 * refuses every id and executeBindings only clears the flag. Bit 0x1, set by invalidateAll, is the
 * one flag in use.
 */
package com.zalsabex.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * wel_share_popupwindow_layout binds nothing: only its root, tagged layout/wel_share_popupwindow_layout_0.
 */
public class WelSharePopupwindowLayoutBindingImpl extends WelSharePopupwindowLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public WelSharePopupwindowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot for the root; no includes and no views with ids, so both tables stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private WelSharePopupwindowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding once the layout tag is cleared, so the binding can be
        // found from the view.
        setRootTag(root);
        // Marks one pass pending so the first frame executes once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // All reads and writes of mDirtyFlags happen under this binding's lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists for this layout, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply to views; a pass just resets the flags to 0.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
