package com.obvadex.optimize;

/**
 * SDK 共用的请求队列和它的缓存目录，{@link AppInitializer#init} 建好后放在这里。
 */
public final class VolleyHolder {
    public static RequestPipeline requestQueue;
    public static String cacheDir;
}
