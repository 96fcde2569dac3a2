/*
 * Holds the View of one feed ad in a public, reassignable field.
 */
package com.obvadex.optimize;

import android.view.View;

/**
 * 一条自渲染信息流广告：adView 是放进列表的视图。
 */
public class NewsFeedAd {

    public View adView;

    public NewsFeedAd(View adView) {
        this.adView = adView;
    }
}
