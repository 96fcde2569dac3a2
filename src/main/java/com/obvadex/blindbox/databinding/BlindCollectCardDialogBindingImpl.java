/*
 * Binds a dialog whose only binding work lives in the included animation layout. Invalidation,
 * pending checks, the lifecycle owner and executeBindings are all forwarded to that nested
 * binding. Its own flags mark a forced pass (0x2) or a change reported by the include (0x1), but
 * executeBindings just clears them before running the include.
 */
package com.obvadex.blindbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.blindbox.BR;
import com.obvadex.blindbox.R;

public class BlindCollectCardDialogBindingImpl extends BlindCollectCardDialogBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 3 slots: the root at 0, the included animation_layout at 1 and iv_empty at 2.
        sIncludes = new IncludedLayouts(3);
        // Index 0 is the view holding the include, here the root; slot 1 receives the nested
        // binding inflated from animation_layout.
        sIncludes.setIncludes(0
                , new String[]{"animation_layout"}
                , new int[]{1}
                , new int[]{R.layout.animation_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty, 2);
    }

    public BlindCollectCardDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BlindCollectCardDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the include, local field 0.
        super(bindingComponent, root, 1
                , (AnimationLayoutBinding) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // llDivOne is the root view taken from slot 0, so its layout tag is cleared here rather
        // than through a separate root field.
        this.llDivOne.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so a full pass rebinds the included views as well.
        animationInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts even when this binding's own flags are clear.
        return animationInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        animationInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of local field 0, the include, reported with fieldId BR._all sets bit 0x1;
        // returning true lets the caller request a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(animationInclude);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): animationInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
