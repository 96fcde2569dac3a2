package com.obvadex.optimize;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * The mall lists' SmartRefreshLayout, answering the short names the app calls it by.
 */
public class SmartRefreshView extends SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshView(Context context) {
        super(context);
    }

    public SmartRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setRefreshFooter */
    public void a(RefreshFooterView footer) {
        setRefreshFooter(footer);
    }

    /** setOnLoadMoreListener */
    public void a(OnLoadMoreListener listener) {
        setOnLoadMoreListener(listener);
    }

    /** finishLoadMore(success) */
    public void b(boolean success) {
        finishLoadMore(success);
    }

    /** setEnableLoadMore */
    public void d(boolean enabled) {
        setEnableLoadMore(enabled);
    }

    /** setEnableAutoLoadMore */
    public void e(boolean enabled) {
        setEnableAutoLoadMore(enabled);
    }

    /** setEnableRefresh */
    public void f(boolean enabled) {
        setEnableRefresh(enabled);
    }
}
