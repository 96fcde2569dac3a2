/*
 * Finds the five id views of wel_get_active_dialog by slot and passes them to the base binding, so
 * every variable hook does nothing.
 */
package com.obvadex.module.integral.list.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.module.integral.list.R;

/**
 * wel_get_active_dialog declares no variables: the binding only finds its views (slot 0 is the root).
 */
public class WelGetActiveDialogBindingImpl extends WelGetActiveDialogBinding {

    /**
     * View id to slot: iv_close 1, rl_ad_div 2, rl_ad_div_bg 3, tv_reward 4, tv_wozhidaole 5; the
     * casts in the private constructor rely on this order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.rl_ad_div, 2);
        sViewsWithIds.put(R.id.rl_ad_div_bg, 3);
        sViewsWithIds.put(R.id.tv_reward, 4);
        sViewsWithIds.put(R.id.tv_wozhidaole, 5);
    }

    public WelGetActiveDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, with the root at 0 and the five id views after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private WelGetActiveDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        ((View) bindings[0]).setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since there are no expressions to evaluate.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, so no variable id is accepted.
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
