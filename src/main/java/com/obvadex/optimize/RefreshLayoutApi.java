package com.obvadex.optimize;

/**
 * SmartRefreshLayout's RefreshLayout interface under the app's name; {@link SmartRefreshView} is
 * one.
 */
public interface RefreshLayoutApi extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
