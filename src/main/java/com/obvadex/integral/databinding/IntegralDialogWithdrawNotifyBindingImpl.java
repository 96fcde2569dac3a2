/*
 * Builds the withdraw notice binding. mapBindings fills a 3-slot array: slot 0 is the root, and
 * slots 1 and 2 are the views with ids iv_close and tv_btn. The private constructor passes these
 * on in that order. The layout has no variables, so the binding's hooks do nothing.
 */
package com.obvadex.integral.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.integral.R;

/**
 * integral_dialog_withdraw_notify declares no variables: the binding only finds its views (slot 0 is the root).
 */
public class IntegralDialogWithdrawNotifyBindingImpl extends IntegralDialogWithdrawNotifyBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 becomes ivClose and slot 2 becomes tvBtn; the order must match the constructor's
        // casts.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_btn, 2);
    }

    public IntegralDialogWithdrawNotifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private IntegralDialogWithdrawNotifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
        );
        ((View) bindings[0]).setTag(null);
        // Puts this binding into the root's tag.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
