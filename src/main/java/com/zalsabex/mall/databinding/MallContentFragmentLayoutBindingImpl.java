/*
 * Builds the skin-list page binding from an inflated root. A static table maps each view id to a
 * numbered slot. The data binding library walks the tree and fills an array by that table, and the
 * private constructor casts each slot into the parent's typed field.
 */
package com.zalsabex.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalsabex.mall.R;

public class MallContentFragmentLayoutBindingImpl extends MallContentFragmentLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // the root is slot 0
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.null_data_include, 1);
        sViewsWithIds.put(R.id.recycler_view_content, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.rv_banner, 4);
    }

    public MallContentFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids. No included layouts are passed, hence the
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MallContentFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot order of the table. Swapping two entries would hand a
        // view to the wrong field and fail the cast.
        super(bindingComponent, root
                , (android.view.View) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.obvadex.optimize.SmartRefreshView) bindings[3]
                , (com.obvadex.common.views.VerticalMarqueeView) bindings[4]);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
    }
}
