/*
 * Concrete binding for blind_item_blind. It registers the layout's fifteen id-bearing views to
 * slots 1 to 15, lets mapBindings fill an Object array from the root, and then casts each slot
 * into the matching BlindItemBlindBinding field. The root is a NestedScrollView held in slot 0.
 * Because there are no variables or observed fields, the dirty flag only records whether
 * executeBindings has run since invalidateAll.
 */
package com.obvadex.blindbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BlindItemBlindBindingImpl extends BlindItemBlindBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the indices read back in the constructor; changing one means
        // changing the matching bindings[] cast.
        sViewsWithIds.put(com.obvadex.blindbox.R.id.ctl_top, 1);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.gtv_name, 2);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.tv_reset, 3);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.vmv_notify, 4);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.erv_card, 5);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.tv_empty, 6);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.iv_left, 7);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.iv_right, 8);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.blind_textview3, 9);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.rl_open_coin, 10);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.tv_open_text, 11);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.tv_consum_number, 12);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.rl_open_free, 13);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.blind_textview4, 14);
        sViewsWithIds.put(com.obvadex.blindbox.R.id.erv_bottom, 15);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public BlindItemBlindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the fifteen registered ids; there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public BlindItemBlindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: tv_reset is slot 3, and bindings[3] is passed as the tvReset argument;
        // blind_textview3 is slot 9 and goes first as blindTextview3. A wrong index throws
        // ClassCastException where the types differ, or silently swaps views where they match.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.obvadex.blindbox.view.AutoPollRecyclerView) bindings[15]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[5]
            , (com.obvadex.common.views.GradientTextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (com.obvadex.common.views.GradientTextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Slot 0 is always the root view that mapBindings was given.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, setting the flag to 0x1 and scheduling the first
        // rebind.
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
            // Stays true until executeBindings clears the flag, even though nothing is bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll runs; reads and writes go through
     * synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
