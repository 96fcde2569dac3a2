/*
 * Binds the back-pressed dialog layout and hands its six views with ids to the abstract binding as
 * typed fields. The constructor maps the inflated tree into a seven-slot array, clears the root's
 * layout tag, records the binding on the root and marks everything dirty. The rebind that this
 * schedules reaches executeBindings, which only clears the flags, because the layout has no
 * expressions. One dirty flag, guarded by the binding's own lock, is the only state these methods
 * share.
 */
package com.synevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.synevia.main.R;

public class MainBackPressedDialogBindingImpl extends MainBackPressedDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // slot 0 is the root, the views with ids follow
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot in the array that mapBindings returns. The constructor's
        // casts of bindings[1] to bindings[6] rely on these same numbers, so changing one here
        // without the matching cast hands a view to the wrong field or fails the cast.
        sViewsWithIds.put(R.id.ad_div_close, 1);
        sViewsWithIds.put(R.id.dialog_confrim_btn, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_close_two, 4);
        sViewsWithIds.put(R.id.rl_ad_div, 5);
        sViewsWithIds.put(R.id.rl_ad_div_bg, 6);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MainBackPressedDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MainBackPressedDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // the layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
