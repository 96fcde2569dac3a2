package com.obvadex.optimize;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

/**
 * SmartRefreshLayout's RefreshFooter under the app's name; ClassicsFooter is one.
 */
public interface RefreshFooterView extends RefreshFooter {
}
