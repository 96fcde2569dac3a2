/*
 * Resolves the sixteen id-carrying views of the common dialog layout and hands them to its
 * superclass. The layout has no variables or observed fields, so the binding has no view updates
 * to perform. mapBindings fills a 17-slot array whose indices come from the static id map, and the
 * constructor casts each slot to its view type. The dirty flag only records that the initial
 * rebind is still outstanding.
 */
package com.obvadex.blindbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.blindbox.R;

public class BlindDialogCommonBindingImpl extends BlindDialogCommonBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id takes the slot after it.
        sViewsWithIds = new SparseIntArray();
        // For example, iv_close sits in slot 14, which is why the constructor passes bindings[14]
        // as the first view argument.
        sViewsWithIds.put(R.id.ll_type_active, 1);
        sViewsWithIds.put(R.id.tv_active_sure, 2);
        sViewsWithIds.put(R.id.ll_type_reset, 3);
        sViewsWithIds.put(R.id.tv_reset_sure, 4);
        sViewsWithIds.put(R.id.ll_type_try, 5);
        sViewsWithIds.put(R.id.ll_type_consum, 6);
        sViewsWithIds.put(R.id.tv_consume, 7);
        sViewsWithIds.put(R.id.tv_consum_sure, 8);
        sViewsWithIds.put(R.id.ll_type_enough, 9);
        sViewsWithIds.put(R.id.ll_type_get, 10);
        sViewsWithIds.put(R.id.tv_type_get_desc, 11);
        sViewsWithIds.put(R.id.ll_type_acitve_not_enough, 12);
        sViewsWithIds.put(R.id.tv_improve_active, 13);
        sViewsWithIds.put(R.id.iv_close, 14);
        sViewsWithIds.put(R.id.rl_ad_div_bg, 15);
        sViewsWithIds.put(R.id.rl_ad_div, 16);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public BlindDialogCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 counts the root slot plus the sixteen mapped ids, so bindings[16] is the last valid
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public BlindDialogCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        // The root is read from slot 0 and its layout tag cleared, since mapBindings has already
        // located it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can return it from that
        // view.
        setRootTag(root);
        // Sets the one dirty bit and schedules a pass, leaving hasPendingBindings true until it
        // runs.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; every id is reported as set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag: no expressions exist, so every view keeps whatever state callers
        // gave it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit starts set; invalidateAll in the constructor replaces this with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
