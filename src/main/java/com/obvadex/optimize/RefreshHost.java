/*
 * Adapts a SmartRefreshLayout into a host whose Layout turns nested scrolling on and off.
 */
package com.obvadex.optimize;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 刷新内核（SmartRefresh 的 RefreshKernel）：给出可开关嵌套滚动的刷新布局。
 */
public interface RefreshHost {
    Layout getLayout();

    /** 刷新布局的嵌套滚动开关。 */
    interface Layout {
        void setNestedScrollEnabled(boolean enabled);
    }

    /** SmartRefresh 的刷新布局，开关交给它的 setEnableNestedScroll。 */
    static RefreshHost of(RefreshLayout layout) {
        // Both interfaces have a single method, so the lambda serves as the host and the method
        // reference as its Layout.
        return () -> layout::setEnableNestedScroll;
    }
}
