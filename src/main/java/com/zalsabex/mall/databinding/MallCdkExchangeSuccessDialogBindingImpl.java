/*
 * Builds the exchange-success dialog binding: slot 1 of the root holds the included link layout,
 * and slots 2 to 5 hold the dialog's own views. With no variables, its binding pass only clears
 * its flag and runs the included binding. Invalidation, pending checks and the lifecycle owner are
 * all passed on to that child.
 */
package com.zalsabex.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;

public class MallCdkExchangeSuccessDialogBindingImpl extends MallCdkExchangeSuccessDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots, matching the mapBindings call. setIncludes names index 0, the root, as the
        // parent of the include placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[]{"mall_cdk_exchange_url_layout"}
                , new int[]{1}
                , new int[]{R.layout.mall_cdk_exchange_url_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exchange_recycler_view, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.scroll_view_action, 4);
        sViewsWithIds.put(R.id.tv_sign_in_quantity, 5);
    }

    public MallCdkExchangeSuccessDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MallCdkExchangeSuccessDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include is passed second although it sits in slot 1, because this follows the
        // superclass parameter order. Slot 1 holds a binding object, not a view.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.zalsabex.mall.databinding.MallCdkExchangeUrlLayoutBinding) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ScrollView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this layout uses.
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full rebind here also refreshes the link layout.
        includeOne.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (includeOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is refused.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes with the same owner.
        includeOne.setLifecycleOwner(lifecycleOwner);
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
        // Runs the included binding's pending work in this same pass.
        executeBindingsOn(includeOne);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
