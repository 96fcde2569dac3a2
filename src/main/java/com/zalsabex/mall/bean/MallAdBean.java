/*
 * List item wrapping one NewsFeedAd that setAdView fills in or replaces; setting it sends no
 * property notification.
 */
package com.zalsabex.mall.bean;

import com.obvadex.common.contract.BaseCustomViewModel;
import com.obvadex.optimize.NewsFeedAd;

/**
 * 列表里的自渲染广告位；adView 为 null 时是等广告到来的空位。
 */
public class MallAdBean extends BaseCustomViewModel {
    private NewsFeedAd adView;

    public NewsFeedAd getAdView() {
        return adView;
    }

    public void setAdView(NewsFeedAd adView) {
        this.adView = adView;
    }
}
