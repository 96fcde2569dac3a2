/*
 * Concrete binding for web_animation_layout that finds its views by mapping the root tree into a
 * five-slot array and tracks rebinding with one dirty flag. The layout has no variables or
 * observed fields, so setVariable and onFieldChange change nothing and executeBindings only clears
 * the flag. The constructor calls invalidateAll, so one empty rebind is scheduled after creation.
 */
package com.obvadex.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.web.R;

public class WebAnimationLayoutBindingImpl extends WebAnimationLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each view id gets a slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 4, which is why mapBindings is asked for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transform_ani_small_icon, 1);
        sViewsWithIds.put(R.id.transform_ani_bg, 2);
        sViewsWithIds.put(R.id.transform_ani_top, 3);
        sViewsWithIds.put(R.id.transform_ani_big_icon, 4);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public WebAnimationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public WebAnimationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed to the parameters by the table above, not in array order: bg is 2, big
        // icon 4, small icon 1 and top 3.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root that mapBindings read, then setRootTag stores this
        // binding on the root so bind can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit; any nonzero value counts as pending in hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
