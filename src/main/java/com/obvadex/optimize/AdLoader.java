/*
 * Adds pass-through names over AdLoadManager's loaders. loadBanner forwards to loadBannerAd, and
 * loadInterstitial and loadAd both forward to loadInterstitialAd with the same arguments, so a
 * null activity falls back to the bound page or the top page.
 */
package com.obvadex.optimize;

import android.app.Activity;
import android.view.ViewGroup;

import com.dn.sdk.listener.DnOptimizeInterstitialAdListener;

/**
 * {@link AdLoadManager} under the names the welfare, lottery and integral screens call.
 */
public class AdLoader extends AdLoadManager {

    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public void loadBanner(String adId, ViewGroup container, int widthDp, int heightDp) {
        loadBannerAd(adId, container, widthDp, heightDp);
    }

    public void loadInterstitial(Activity activity, String adId, DnOptimizeInterstitialAdListener listener) {
        loadInterstitialAd(activity, adId, listener);
    }

    public void loadAd(Activity activity, String adId, DnOptimizeInterstitialAdListener listener) {
        loadInterstitialAd(activity, adId, listener);
    }
}
