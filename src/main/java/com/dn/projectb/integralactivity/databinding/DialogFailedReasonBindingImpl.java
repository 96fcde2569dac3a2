/*
 * Fills the reason TextView from mReason: setReason and invalidateAll set dirty bits and request a
 * rebind, and executeBindings, run later by the binding runtime, reads and clears those bits under
 * this object's lock before it writes the text.
 */
package com.dn.projectb.integralactivity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dn.projectb.integralactivity.R;
import com.obvadex.optimize.BR;

/**
 * Slot 0 is the root, 1 the reason text (tag binding_1), 2 the close button. Dirty bits: 0x1 reason,
 * 0x2 full refresh.
 */
public class DialogFailedReasonBindingImpl extends DialogFailedReasonBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the close button is found by id, into slot 2; the text has no entry because
        // mapBindings finds it by its tag.
        sViewsWithIds.put(R.id.iv_close, 2);
    }

    @NonNull
    private final TextView mboundView1;

    /**
     * Starts with every bit set; the constructor's invalidateAll then resets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogFailedReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into an array of 3 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogFailedReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // The tag used to find this view is cleared once it is mapped.
        this.mboundView1.setTag(null);
        // setRootTag attaches this binding to the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: a full refresh replaces any pending bits.
            mDirtyFlags = 0x2L;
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
        // Any other variable id is refused with false and leaves the state unchanged.
        if (BR.reason == variableId) {
            setReason((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setReason(@Nullable String reason) {
        this.mReason = reason;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings reads it under, so a change
            // made during a rebind leads to another rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reason);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 writes the text after a setReason or a full refresh; e.g. flags of 0x2 after
        // construction write the still-null reason once.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mReason);
        }
    }
}
