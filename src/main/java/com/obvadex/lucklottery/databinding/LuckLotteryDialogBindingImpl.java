/*
 * Concrete binding for luck_lottery_dialog. mapBindings fills an 8-slot array, the private
 * constructor casts slots 1 to 7 to the view types, and the layout has no variables, so a binding
 * pass only clears the dirty flag.
 */
package com.obvadex.lucklottery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.lucklottery.R;

public class LuckLotteryDialogBindingImpl extends LuckLotteryDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // slot 0 is the root, the views with ids follow
        sViewsWithIds = new SparseIntArray();
        // Each number is the bindings[] index the private constructor reads for that view.
        sViewsWithIds.put(R.id.luck_lottery_again_btn, 1);
        sViewsWithIds.put(R.id.luck_lottery_close, 2);
        sViewsWithIds.put(R.id.luck_lottery_dialog_icon, 3);
        sViewsWithIds.put(R.id.luck_lottery_next_num, 4);
        sViewsWithIds.put(R.id.luck_lottery_num, 5);
        sViewsWithIds.put(R.id.rl_ad_div, 6);
        sViewsWithIds.put(R.id.rl_ad_div_bg, 7);
    }

    public LuckLotteryDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots = the root plus seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LuckLotteryDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[7]
        );
        ((View) bindings[0]).setTag(null);
        // Ties the root view to this binding so the binding can be found from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because there are no variables to track.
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

    /**
     * The layout has no variables, so this returns false for every id.
     */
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
        // There is nothing to bind, so a pass only resets the flag, which makes hasPendingBindings
        // false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
