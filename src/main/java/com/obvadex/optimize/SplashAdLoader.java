/*
 * One splash request races the SDK's fill against a SplashCountDownTimer, with the flags on the
 * returned instance as their shared state. load starts the timer, then asks the SDK. A fill that
 * arrives while not finished marks adLoaded and ends the timer early through its onFinish. An SDK
 * error while not finished stops the timer, sets finished and forwards the error. Show, exposure,
 * dismiss and click events are forwarded unconditionally, and both cancel and releaseRequest
 * destroy the SDK ad.
 */
package com.obvadex.optimize;

import com.common.adsdk.CommonAdSdk;
import com.common.adsdk.SplashAd;
import com.common.adsdk.config.AdType;
import com.common.adsdk.listener.SplashListener;
import com.dn.sdk.listener.DnOptimizeSplashAdListener;
import com.dn.sdk.loadAd.RequestInfo;

/**
 * 一次开屏广告请求：向广告 SDK 请求 requestInfo 的广告位，放进它的容器，同时开始
 * {@link SplashCountDownTimer} 计时。广告在超时前填充时立即结束计时，由计时器展示广告；
 * 超时（或 SDK 报错）时 listener 收到 onAdError，之后到达的填充不再展示。
 */
public class SplashAdLoader {

    /** The error code SplashCountDownTimer reports on a timeout. */
    public static final int TIMEOUT = 0;

    /**
     * finished gates both onAdLoad and onAdError below, and of the two only onAdError sets it
     * here.
     */
    public boolean adLoaded;
    public boolean finished;
    public boolean cancelled;
    public SplashAd splashAd;
    private SplashCountDownTimer timer;

    public static SplashAdLoader load(RequestInfo requestInfo, long timeoutMs, DnOptimizeSplashAdListener listener) {
        SplashAdLoader owner = new SplashAdLoader();
        // The timer is assigned before loadSplash runs, so a listener callback that arrives during
        // that call already finds it. Ticks come every 1000 ms.
        owner.timer = new SplashCountDownTimer(owner, timeoutMs, 1000, listener, requestInfo);
        owner.timer.start();
        SplashLogger.log("load " + requestInfo.adId + ", timeout " + timeoutMs + " ms");
        owner.splashAd = CommonAdSdk.loadSplash(requestInfo.adId, requestInfo.container, new SplashListener() {
            @Override
            public void onAdStatus(int position, Object obj) {
            }

            @Override
            public void onAdLoad() {
                if (!owner.finished) {
                    owner.adLoaded = true;
                    owner.timer.cancel();
                    // cancel stops the countdown, then onFinish is called directly so the timer's
                    // finish path runs now instead of at timeout.
                    owner.timer.onFinish();
                }
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdExposure() {
                listener.onAdExposure();
            }

            @Override
            public void onAdDismissed() {
                listener.onAdDismissed();
            }

            @Override
            public void onAdError(int code, String msg) {
                if (!owner.finished) {
                    owner.timer.cancel();
                    setFinished(owner, true);
                    listener.onAdError(code, msg);
                }
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void turnToNext() {
            }
        });
        return owner;
    }

    /** The page is going: nothing more is shown or reported. */
    public void cancel() {
        // Sets cancelled first, then stops the countdown and destroys the SDK ad.
        setCancelled(this, true);
        timer.cancel();
        splashAd.destroy();
    }

    /**
     * Logs, then reports one splashTimeout event tagged with the splash type description and the
     * ad id.
     */
    public static void reportTimeout(SplashAdLoader owner, RequestInfo requestInfo) {
        SplashLogger.log("timeout " + requestInfo.adId);
        EventReporter.getInstance().report("splashTimeout", AdType.SPLASH.DESCRIPTION, requestInfo.adId);
    }

    /** Drops the SDK request, so a fill that comes after the timeout is not shown. */
    public static void releaseRequest(SplashAdLoader owner, RequestInfo requestInfo) {
        owner.splashAd.destroy();
    }

    public static void setCancelled(SplashAdLoader owner, boolean cancelled) {
        owner.cancelled = cancelled;
    }

    public static void setFinished(SplashAdLoader owner, boolean finished) {
        owner.finished = finished;
    }
}
