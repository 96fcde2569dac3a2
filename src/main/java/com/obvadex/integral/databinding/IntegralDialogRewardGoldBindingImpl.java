/*
 * Builds the gold reward binding. mapBindings fills a 2-slot array: slot 0 is the root and slot 1
 * the view with id tv_reward. The private constructor hands slot 1 to the parent. The layout has
 * no variables, so every hook is empty.
 */
package com.obvadex.integral.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.integral.R;

/**
 * integral_dialog_reward_gold declares no variables: the binding only finds its views (slot 0 is the root).
 */
public class IntegralDialogRewardGoldBindingImpl extends IntegralDialogRewardGoldBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_reward, 1);
    }

    public IntegralDialogRewardGoldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2: the root plus one id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private IntegralDialogRewardGoldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        ((View) bindings[0]).setTag(null);
        // Keeps this binding in the root's tag, so it can be fetched from the view again.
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
        // No variable is known, so any id is refused with false.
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
