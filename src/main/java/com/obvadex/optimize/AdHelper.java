/*
 * Gives the mall page its own method names over AdLoadManager. showInterstitial and loadBanner
 * pass their arguments straight through, so page resolution and the bound-activity state are the
 * ones shared in AdLoadManager.
 */
package com.obvadex.optimize;

import android.app.Activity;
import android.view.ViewGroup;

import com.dn.sdk.listener.DnOptimizeInterstitialAdListener;

/**
 * {@link AdLoadManager} under the names the mall page calls.
 */
public class AdHelper extends AdLoadManager {

    private static final AdHelper INSTANCE = new AdHelper();

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    public void showInterstitial(Activity activity, String adId, DnOptimizeInterstitialAdListener listener) {
        loadInterstitialAd(activity, adId, listener);
    }

    public void loadBanner(String adId, ViewGroup container, int widthDp, int heightDp) {
        loadBannerAd(adId, container, widthDp, heightDp);
    }
}
