/*
 * Runnable that sends a news feed request once the news SDK is ready. It keeps every argument of
 * the request in final fields captured at construction. run first marks the manager as
 * initialized, then calls ApiManager.requestFeed with the application context from AppConfig.
 */
package com.obvadex.optimize;

import com.obvadex.lib.common.utils.AppConfig;

import app.news.ApiManager;

/**
 * 等资讯 SDK 初始化后才发的信息流请求：记下已初始化，再发请求。
 */
public class DeferredFeedRequest implements Runnable {
    public final NewsManager manager;
    public final String channel;
    public final int pageSize;
    /**
     * The int arrays are held by reference, so changes the caller makes to them before run is
     * called reach the request.
     */
    public final int[] userId;
    public final int[] positionId;
    public final int[] source;
    public final NewsFeedCallback callback;

    public DeferredFeedRequest(NewsManager manager, String channel, int pageSize, int[] userId, int[] positionId,
                               int[] source, NewsFeedCallback callback) {
        this.manager = manager;
        this.channel = channel;
        this.pageSize = pageSize;
        this.userId = userId;
        this.positionId = positionId;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The flag is set before the request goes out, so code that checks it while the request is
        // running sees the SDK as ready.
        NewsManager.setInitialized(manager, true);
        ApiManager.requestFeed(AppConfig.instance().getContext(), channel, pageSize, userId, positionId, source,
                callback);
    }
}
