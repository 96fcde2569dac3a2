package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.obvadex.optimize.RefreshLayoutApi;

/**
 * SmartRefreshLayout's load-more listener (refresh-layout-kernel 2.0.5) as the app writes it: the
 * layout calls onLoadMore(RefreshLayout); a listener overrides onLoadMore(RefreshLayoutApi) or
 * onLoadMore(com.obvadex.optimize.RefreshLayout), the app's names for it. The layouts the app
 * listens on are SmartRefreshViews, which are both.
 */
public interface OnLoadMoreListener {

    default void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onLoadMore((RefreshLayoutApi) refreshLayout);
    }

    default void onLoadMore(@NonNull RefreshLayoutApi refreshLayout) {
        onLoadMore((com.obvadex.optimize.RefreshLayout) refreshLayout);
    }

    default void onLoadMore(@NonNull com.obvadex.optimize.RefreshLayout refreshLayout) {
    }
}
