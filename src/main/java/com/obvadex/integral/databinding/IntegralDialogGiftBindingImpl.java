/*
 * Builds the gift dialog binding. mapBindings fills a 7-slot array from the root: slot 0 is the
 * root and slots 1 to 6 are the ids in sViewsWithIds. The private constructor casts each slot to
 * its field. The layout has no variables, so the hooks below do nothing and report no pending
 * work.
 */
package com.obvadex.integral.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.integral.R;

/**
 * integral_dialog_gift declares no variables: the binding only finds its views (slot 0 is the root).
 */
public class IntegralDialogGiftBindingImpl extends IntegralDialogGiftBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the slot read by the constructor cast at that index, so the two must stay
        // in step.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_gif_bg, 2);
        sViewsWithIds.put(R.id.ll_complete_hint, 3);
        sViewsWithIds.put(R.id.ll_data, 4);
        sViewsWithIds.put(R.id.tv_allow_hint, 5);
        sViewsWithIds.put(R.id.tv_total_coupon_num, 6);
    }

    public IntegralDialogGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private IntegralDialogGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        ((View) bindings[0]).setTag(null);
        // Stores this binding in the root's tag, so it can be found from the view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since there is nothing to bind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
