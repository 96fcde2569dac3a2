/*
 * Concrete binding for blind_altas_activity: it maps the root and three views into four slots,
 * passes the views up in field order and accepts the listener variable. The flags track pending
 * passes, but executeBindings only clears them because no expression uses the listener.
 */
package com.obvadex.blindbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.blindbox.BR;
import com.obvadex.blindbox.R;

public class BlindAltasActivityBindingImpl extends BlindAltasActivityBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id takes the slot after it.
        sViewsWithIds = new SparseIntArray();
        // These are slots 1 to 3; together with root slot 0 they make the 4 slots requested in the
        // constructor.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public BlindAltasActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BlindAltasActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical order, not the slot order.
        super(bindingComponent, root, 0
            , (com.obvadex.app.library.magictablayout.main.MagicIndicator) bindings[2]
            , (com.obvadex.common.views.BaseTitleBar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 1, which the flag mapping below ties to no variable, so a full invalidation
            // stays separate from a listener change on bit 0.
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
        // Only BR.listener is accepted; any other id is reported false and left unset. A value
        // that is not an AltasViewModel makes the cast throw a ClassCastException.
        if (BR.listener == variableId) {
            setListener((com.obvadex.blindbox.viewmodel.AltasViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable com.obvadex.blindbox.viewmodel.AltasViewModel listener) {
        this.mListener = listener;
        synchronized(this) {
            // ORs in bit 0, so a pending full-rebind bit 1 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the variable change before the rebind is requested.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at construction; invalidateAll in the constructor then replaces them with
     * 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
