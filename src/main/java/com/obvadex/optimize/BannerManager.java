package com.obvadex.optimize;

import android.view.ViewGroup;

/**
 * {@link AdLoadManager}'s banner under the name the CDK page calls.
 */
public class BannerManager extends AdLoadManager {

    private static final BannerManager INSTANCE = new BannerManager();

    public static BannerManager getInstance() {
        return INSTANCE;
    }

    public void showBanner(String adId, ViewGroup container, int widthDp, int heightDp) {
        loadBannerAd(adId, container, widthDp, heightDp);
    }
}
