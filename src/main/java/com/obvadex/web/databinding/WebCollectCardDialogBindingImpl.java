/*
 * Concrete binding for web_collect_card_dialog that maps the root, the include and ivEmpty into
 * three slots and keeps the included binding in step with its own. Invalidation, pending checks,
 * lifecycle owner and execution are all forwarded to webAnimationInclude. A change reported by the
 * include sets dirty bit 0x1.
 */
package com.obvadex.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.optimize.BindingIds;
import com.obvadex.web.R;

public class WebCollectCardDialogBindingImpl extends WebCollectCardDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The array size 3 equals the slot count. setIncludes(0, ...) says the root in slot 0
        // holds the web_animation_layout include, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"web_animation_layout"}
                , new int[]{1}
                , new int[]{R.layout.web_animation_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // ivEmpty takes slot 2, leaving slot 0 for the root and slot 1 for the include.
        sViewsWithIds.put(R.id.iv_empty, 2);
    }

    public WebCollectCardDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public WebCollectCardDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the include, which is watched as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.obvadex.web.databinding.WebAnimationLayoutBinding) bindings[1]
        );
        this.llDivOne.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit above flag 0 (0x1, the include) and marks a full rebind. The include
            // is invalidated too, so it rebinds along with its parent.
            mDirtyFlags = 0x2L;
        }
        webAnimationInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for the dialog even when the dialog's own
        // flags are clear.
        if (webAnimationInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        webAnimationInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWebAnimationInclude((com.obvadex.web.databinding.WebAnimationLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWebAnimationInclude(com.obvadex.web.databinding.WebAnimationLayoutBinding WebAnimationInclude, int fieldId) {
        // Only a BindingIds.all notification sets bit 0x1 and asks for a rebind; any other field
        // id returns false.
        if (fieldId == BindingIds.all) {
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
        // Flags are cleared first, then the include's pending bindings run, since this layout
        // binds nothing itself.
        executeBindingsOn(webAnimationInclude);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): webAnimationInclude
    flag mapping end*/
}
