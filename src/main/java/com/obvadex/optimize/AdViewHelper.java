package com.obvadex.optimize;

import android.view.ViewGroup;

/**
 * {@link AdLoadManager}'s banner under the name the search page calls.
 */
public class AdViewHelper extends AdLoadManager {

    private static final AdViewHelper INSTANCE = new AdViewHelper();

    public static AdViewHelper getInstance() {
        return INSTANCE;
    }

    public void loadAd(String adId, ViewGroup container, int widthDp, int heightDp) {
        loadBannerAd(adId, container, widthDp, heightDp);
    }
}
