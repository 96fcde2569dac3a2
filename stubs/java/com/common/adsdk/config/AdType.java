package com.common.adsdk.config;

/**
 * Stands in for the host ad SDK's ad type table (com.common.adsdk.config.AdType): each type with
 * its DESCRIPTION, the name IntegralReceiver reports and the stand-in writes on its placeholders.
 */
public enum AdType {
    SPLASH("开屏"),
    REWARD_VIDEO("激励视频"),
    FULL_SCREEN_VIDEO("全屏视频"),
    NEWS_FEED_TEMPLATE("信息流模板"),
    NEWS_FEED_CUSTOM_RENDER("信息流自渲染"),
    DRAW("draw"),
    BANNER("banner"),
    INTERSTITIAL("插屏");

    public final String DESCRIPTION;

    AdType(String description) {
        this.DESCRIPTION = description;
    }
}
