/*
 * Builds the one-game page's binding: mapBindings finds the layout's views in one pass, and they
 * are cast and handed to FragmentTwoChildBinding.
 */
package com.obvadex.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.walk.R;

public class FragmentTwoChildBindingImpl extends FragmentTwoChildBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // the root is slot 0
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, and the private constructor casts these
        // same slots.
        sViewsWithIds.put(R.id.ll_move, 1);
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    public FragmentTwoChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentTwoChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        // Stores this binding on the root view once the fields are set.
        setRootTag(root);
    }
}
