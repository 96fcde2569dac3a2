/*
 * Countdown that settles a splash ad request when it runs out, reading and updating the flags of
 * the owning SplashAdLoader. onTick does nothing, and all the work happens in onFinish.
 */
package com.obvadex.optimize;

import android.os.CountDownTimer;

import com.dn.sdk.listener.DnOptimizeSplashAdListener;
import com.dn.sdk.loadAd.RequestInfo;

public class SplashCountDownTimer extends CountDownTimer {
    public final DnOptimizeSplashAdListener listener;
    public final RequestInfo requestInfo;
    public final SplashAdLoader owner;

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        SplashLogger.log("OptimizeLoadSplashAd onFinish");
        // Timeout case: runs only if no ad has loaded and the loader is not yet finished, and
        // reports error code 0.
        if (!owner.adLoaded && !owner.finished && listener != null) {
            SplashAdLoader.reportTimeout(owner, requestInfo);
            SplashAdLoader.releaseRequest(owner, requestInfo);
            listener.onAdError(0, "request TimeOut");
        }
        // A loaded ad is shown when the timer ends unless the request was cancelled.
        if (owner.adLoaded){
            if (listener != null&&!owner.cancelled) {
                listener.onAdLoad();
                SplashAdLoader.setCancelled(owner, false);
                owner.splashAd.showSplash();
            }
        }
        // Marked finished in every case, so the timeout branch cannot run again for this loader.
        SplashAdLoader.setFinished(owner, true);
    }

    public SplashCountDownTimer(SplashAdLoader owner,long millisInFuture, long countDownInterval, DnOptimizeSplashAdListener listener, RequestInfo requestInfo) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.listener = listener;
        this.requestInfo = requestInfo;
    }
}
