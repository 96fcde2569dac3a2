/*
 * Puts the award string into tvAward through dirty bits: setAward sets 0x1, a full refresh sets
 * 0x2, and executeBindings copies and clears both before it sets the text. No other view is bound.
 */
package com.zalsabex.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.optimize.BR;
import com.zalsabex.welfare.R;

/**
 * Binds the award dialog: tvAward shows the award text; tvConfirm is left to the caller.
 */
public class WelGetAwardDialogBindingImpl extends WelGetAwardDialogBinding {

    /**
     * No included layouts, so mapBindings gets null.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_award, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
    }

    public WelGetAwardDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, tvAward and tvConfirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WelGetAwardDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so only setAward triggers updates.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies in the text mask 0x3, so the first pass shows the award even if setAward
            // was never called.
            mDirtyFlags = 0x2L;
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
        // Any id other than BR.award returns false, meaning this layout has no such variable.
        if (BR.award == variableId) {
            setAward((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAward(@Nullable String award) {
        // A later call replaces the text on the next rebind; calling with null blanks it.
        this.mAward = award;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.award);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the bits under the lock, so a setAward during this pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        // 0x3 covers both a new award (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAward, mAward);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): award
        flag 1 (0x2L): null
    flag mapping end*/
}
