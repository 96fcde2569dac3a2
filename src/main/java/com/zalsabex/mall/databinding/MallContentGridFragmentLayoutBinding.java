/*
 * Keeps the favourites grid page's list and pull-to-refresh views. No values are bound, so the
 * binding holds only view references.
 */
package com.zalsabex.mall.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.obvadex.optimize.SmartRefreshView;

/**
 * Binding of mall_content_grid_fragment_layout (the favourites grid): its views, no variables.
 */
public abstract class MallContentGridFragmentLayoutBinding extends PlainLayoutBinding {
    @NonNull
    public final RecyclerView recyclerViewContent;

    @NonNull
    public final SmartRefreshView refreshLayout;

    /**
     * Both views arrive already found and cast by the Impl subclass and never change afterwards.
     */
    protected MallContentGridFragmentLayoutBinding(Object bindingComponent, View root, RecyclerView recyclerViewContent, SmartRefreshView refreshLayout) {
        super(bindingComponent, root);
        this.recyclerViewContent = recyclerViewContent;
        this.refreshLayout = refreshLayout;
    }
}
