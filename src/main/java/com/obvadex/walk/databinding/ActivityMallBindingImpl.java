/*
 * Builds the mall screen's binding: mapBindings finds the layout's views in one pass, and they are
 * handed to ActivityMallBinding.
 */
package com.obvadex.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.walk.R;

public class ActivityMallBindingImpl extends ActivityMallBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // the root is slot 0
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, and these slots are the indexes cast in
        // the private constructor.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.mit, 2);
        sViewsWithIds.put(R.id.tv_search_text, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }

    public ActivityMallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityMallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[1]
                , (com.obvadex.app.library.magictablayout.main.MagicIndicator) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[4]);
        // Stores this binding on the root view once the fields are set.
        setRootTag(root);
    }
}
