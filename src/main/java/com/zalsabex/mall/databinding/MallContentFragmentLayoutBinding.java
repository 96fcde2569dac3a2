/*
 * Keeps direct references to the four views of a skin-list page. The page binds no values, so the
 * no-op base class leaves nothing to observe or redraw.
 */
package com.zalsabex.mall.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.obvadex.common.views.VerticalMarqueeView;
import com.obvadex.optimize.SmartRefreshView;

/**
 * Binding of mall_content_fragment_layout (one game's skin list): its views, no variables.
 */
public abstract class MallContentFragmentLayoutBinding extends PlainLayoutBinding {
    @NonNull
    public final View nullDataInclude;

    @NonNull
    public final RecyclerView recyclerViewContent;

    @NonNull
    public final SmartRefreshView refreshLayout;

    @NonNull
    public final VerticalMarqueeView rvBanner;

    /**
     * Each argument is the view already found and cast by the Impl subclass. The fields are final,
     * so they stay fixed for the life of the binding.
     */
    protected MallContentFragmentLayoutBinding(Object bindingComponent, View root, View nullDataInclude, RecyclerView recyclerViewContent, SmartRefreshView refreshLayout, VerticalMarqueeView rvBanner) {
        super(bindingComponent, root);
        this.nullDataInclude = nullDataInclude;
        this.recyclerViewContent = recyclerViewContent;
        this.refreshLayout = refreshLayout;
        this.rvBanner = rvBanner;
    }
}
