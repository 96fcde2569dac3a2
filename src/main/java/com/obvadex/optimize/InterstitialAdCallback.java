/*
 * Interstitial ad listener that keeps the host activity's adShowing flag in step with ad events
 * and closes the host once the ad is dismissed. Exposure sets the flag. Close clears it and
 * re-enables the ad container. An error clears it only when resetOnError is true.
 */
package com.obvadex.optimize;

import android.widget.FrameLayout;

import com.dn.sdk.listener.DnOptimizeInterstitialAdListener;
import com.dn.sdk.loadAd.OptimizeAssistActivity;

public class InterstitialAdCallback implements DnOptimizeInterstitialAdListener {

    public final AssistActivityBase host;
    /**
     * When false, an ad error leaves adShowing as it was.
     */
    public final boolean resetOnError;

    public InterstitialAdCallback(AssistActivityBase host, boolean resetOnError) {
        this.host = host;
        this.resetOnError = resetOnError;
    }

    @Override
    public void onAdLoad() {
    }

    @Override
    public void onAdError(int i, String msg) {
        if (resetOnError) {
            host.adShowing = false;
        }
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdExposure() {
        this.host.adShowing = true;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        this.host.adShowing = false;
        FrameLayout container = this.host.adContainer;
        // The host activity closes 50 ms after the close callback, or at once without a container.
        if (container != null) {
            container.setEnabled(true);
            container.postDelayed(this::finishAdActivity, 50L);
        } else {
            finishAdActivity();
        }
    }

    @Override
    public void onAdStatus(int i, Object o) {

    }


    /**
     * The host must be an OptimizeAssistActivity; any other AssistActivityBase fails the cast when
     * the ad closes.
     */
    public final void finishAdActivity() {
        ((OptimizeAssistActivity) host).closeAd(false);
    }

}
