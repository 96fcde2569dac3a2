/*
 * Opens the news or video page by route path. open builds a RoutePostcard for the path, copies
 * every params entry onto it as a string extra, then navigates from the given context.
 */
package com.obvadex.optimize;

import android.content.Context;

import java.util.Map;

/**
 * 打开资讯页 / 视频页，params 作为页面参数（如 userId）。
 */
public class NewsVideoRouter {

    public static final String NEWS = "/news/NewsActivity";
    public static final String VIDEO = "/video/VideoActivity";

    public static void openNews(Context context, Map<String, String> params) {
        open(context, NEWS, params);
    }

    public static void openVideo(Context context, Map<String, String> params) {
        open(context, VIDEO, params);
    }

    private static void open(Context context, String path, Map<String, String> params) {
        RoutePostcard postcard = RouteProvider.get().build(path);
        // params must not be null; an empty map opens the page with no extras.
        for (Map.Entry<String, String> param : params.entrySet()) {
            postcard.withString(param.getKey(), param.getValue());
        }
        postcard.navigation(context);
    }
}
