/*
 * Creates the grid page binding. mapBindings walks the inflated tree and drops each view whose id
 * is in the table into its slot, and the private constructor then casts those slots into fields.
 */
package com.zalsabex.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalsabex.mall.R;

public class MallContentGridFragmentLayoutBindingImpl extends MallContentGridFragmentLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // the root is slot 0
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_content, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
    }

    public MallContentGridFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers slot 0 and the two ids. Adding an id to the table also needs this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MallContentGridFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the list and slot 2 the refresh view, as the table maps them.
        super(bindingComponent, root
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.obvadex.optimize.SmartRefreshView) bindings[2]);
        // Lets the binding be looked up later from the root view.
        setRootTag(root);
    }
}
