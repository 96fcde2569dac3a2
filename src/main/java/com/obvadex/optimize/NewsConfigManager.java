/*
 * Holds one Config for the whole process. getConfig returns the same mutable object each time, so
 * a field changed there is seen by every later reader.
 */
package com.obvadex.optimize;

import com.obvadex.blindbox.BuildConfig;

/**
 * 资讯插件的配置。
 */
public final class NewsConfigManager {
    private static final NewsConfigManager INSTANCE = new NewsConfigManager();

    private final Config config = new Config();

    public static NewsConfigManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        /** 插在资讯里的信息流广告位 */
        public String news_feed_ad_id = BuildConfig.NEWS_FEED_CUSTOM_RENDER_ID;
    }
}
