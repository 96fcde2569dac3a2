/*
 * Builds the coupon reward binding from an inflated root. mapBindings walks the view tree and
 * fills an 11-slot array: slot 0 is the root and slots 1 to 10 are the views whose ids are listed
 * in sViewsWithIds. The private constructor casts each slot into the matching parent field. The
 * layout has no variables, so every update hook is empty and reports nothing pending or handled.
 */
package com.obvadex.integral.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.integral.R;

/**
 * integral_dialog_coupon_reward declares no variables: the binding only finds its views (slot 0 is the root).
 */
public class IntegralDialogCouponRewardBindingImpl extends IntegralDialogCouponRewardBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the slot that the constructor casts at that index, so changing one means
        // changing the cast at the same position.
        sViewsWithIds.put(R.id.cl_open_app, 1);
        sViewsWithIds.put(R.id.iv_app_logo, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_gif_bg, 4);
        sViewsWithIds.put(R.id.iv_icon_get, 5);
        sViewsWithIds.put(R.id.iv_icon_open_taste, 6);
        sViewsWithIds.put(R.id.iv_light, 7);
        sViewsWithIds.put(R.id.rl_data, 8);
        sViewsWithIds.put(R.id.tv_app_name, 9);
        sViewsWithIds.put(R.id.tv_coupon_num, 10);
    }

    public IntegralDialogCouponRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root plus the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private IntegralDialogCouponRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
        );
        ((View) bindings[0]).setTag(null);
        // Stores this binding in the root's tag, so the binding can be got back from the view.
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
        // False tells the caller that no variable id is known here.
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
