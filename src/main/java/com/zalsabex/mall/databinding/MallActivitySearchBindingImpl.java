/*
 * Maps each of the search screen's view ids to a numbered slot. It then collects the views into
 * those slots and passes them, cast to their types, to the typed binding.
 */
package com.zalsabex.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalsabex.mall.R;

public class MallActivitySearchBindingImpl extends MallActivitySearchBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // the root is slot 0
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 must match the indexes read in the private constructor. With the root in
        // slot 0 the array has five entries, which is the 5 passed to mapBindings.
        sViewsWithIds.put(R.id.et_search_text, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.rl_ad_container, 3);
        sViewsWithIds.put(R.id.tv_search_btn, 4);
    }

    public MallActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MallActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order. A slot holding a view of
        // another type fails here with ClassCastException.
        super(bindingComponent, root
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[4]);
        setRootTag(root);
    }
}
