/*
 * Adds pass-through names over AdLoadManager's loaders. showInterstitial and show forward to
 * loadInterstitialAd, and showBanner forwards to loadBannerAd. loadAd accepts any Context and
 * resolves it to a page first.
 */
package com.obvadex.optimize;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.dn.sdk.listener.DnOptimizeInterstitialAdListener;

/**
 * {@link AdLoadManager} under the names MainActivity, BlindBox, Atlas, integral dialogs and the
 * lifecycle listener call.
 */
public class AdManager extends AdLoadManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showInterstitial(Activity activity, String adId, DnOptimizeInterstitialAdListener listener) {
        loadInterstitialAd(activity, adId, listener);
    }

    public void show(Activity activity, String adId, DnOptimizeInterstitialAdListener listener) {
        loadInterstitialAd(activity, adId, listener);
    }

    public void loadAd(Context context, String adId, DnOptimizeInterstitialAdListener listener) {
        // host turns a non-Activity context, such as the application, into the bound page or the
        // top page. loadInterstitialAd then receives an Activity and keeps it, or resolves a null
        // result the same way again.
        loadInterstitialAd(host(context), adId, listener);
    }

    public void showBanner(String adId, ViewGroup container, int widthDp, int heightDp) {
        loadBannerAd(adId, container, widthDp, heightDp);
    }
}
