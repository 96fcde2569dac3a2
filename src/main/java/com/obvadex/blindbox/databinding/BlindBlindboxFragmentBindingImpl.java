/*
 * Connects the fragment layout to a BlindBoxViewModel. setListener stores the model, sets dirty
 * bit 0x1 and requests a rebind, and executeBindings later makes the model's goToAltas the click
 * handler of tvAltas. The flags are shared state guarded by synchronized(this), and invalidateAll
 * sets bit 0x2 to force the same pass.
 */
package com.obvadex.blindbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.blindbox.BR;
import com.obvadex.blindbox.R;

public class BlindBlindboxFragmentBindingImpl extends BlindBlindboxFragmentBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id takes the slot after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_coin_count, 1);
        sViewsWithIds.put(R.id.tv_get_coin, 2);
        sViewsWithIds.put(R.id.tv_altas, 3);
        sViewsWithIds.put(R.id.banner_rl, 4);
        sViewsWithIds.put(R.id.blind_vp, 5);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public BlindBlindboxFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BlindBlindboxFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.listener == variableId) {
            setListener((com.obvadex.blindbox.viewmodel.BlindBoxViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable com.obvadex.blindbox.viewmodel.BlindBoxViewModel listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        // The view is not updated here; the click handler changes only when the requested
        // executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setListener arriving during the
            // pass sets a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvadex.blindbox.viewmodel.BlindBoxViewModel listener = mListener;
        // Mask 0x3 catches either bit: after setListener alone dirtyFlags is 0x1, and 0x1 & 0x3 is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model clears the click handler; otherwise a new method reference is built on
            // each pass, so goToAltas must be callable with the clicked View.
            this.tvAltas.setOnClickListener(listener == null ? null : listener::goToAltas);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
