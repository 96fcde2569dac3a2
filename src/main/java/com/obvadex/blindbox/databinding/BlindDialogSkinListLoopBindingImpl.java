/*
 * Binds a dialog layout whose root is a RelativeLayout and whose eight id-bearing views (two
 * ImageViews, four RelativeLayouts, two TextViews) are handed to the superclass by slot index. The
 * layout has no variables or observed fields. The dirty flag therefore only records whether
 * executeBindings has run since the last invalidateAll, and executeBindings just clears it.
 */
package com.obvadex.blindbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BlindDialogSkinListLoopBindingImpl extends BlindDialogSkinListLoopBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the registered ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obvadex.blindbox.R.id.rl_div_two, 1);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.rl_div_one, 2);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.tv_content, 3);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.tv_continue, 4);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.iv_close, 5);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.rl_ad_div_bg, 6);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.rl_ad_div, 7);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.ad_div_close, 8);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public BlindDialogSkinListLoopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots are the root in slot 0 plus the eight ids registered above. sIncludes is
        // null because nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public BlindDialogSkinListLoopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order; for example, slot
        // 8 (ad_div_close) comes first. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's own tag is cleared, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, so it replaces the all-ones start value with 0x1
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since this binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change is never reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings sets it to 0. All reads and writes above happen inside synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
