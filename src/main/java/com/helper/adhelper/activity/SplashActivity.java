/*
 * Base splash screen whose subclass supplies the layout, the ad container, two splash ad ids and a
 * timeout, calls loadSplashAD and then showSplash. A request goes through SplashAdLoader, and
 * every ad callback is forwarded to the subclass's listener. A plain no-ad error retries once with
 * the second id. A timeout, a second failure or a dismissed ad ends in the listener's turnToNext.
 */
package com.helper.adhelper.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.common.adsdk.listener.SplashListener;
import com.dn.sdk.listener.DnOptimizeSplashAdListener;
import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.optimize.SplashAdLoader;

/**
 * 开屏页基类。子类给出布局、广告容器、两个开屏广告位和超时，在 loadSplashAD 里先启动广告 SDK，
 * 准备好后调用 showSplash：请求主广告位，没有广告时换第二个广告位；广告关闭、超时或没有广告时
 * 调用监听的 turnToNext，由子类离开开屏页。广告的每个回调也转给监听。
 */
public abstract class SplashActivity extends AppCompatActivity {

    /**
     * Stays false until loadSplashAD runs, and it alone decides whether showSplash requests an ad
     * at all.
     */
    private boolean adSdkReady;
    /**
     * Holds the loader of the latest request so that onDestroy can cancel it.
     */
    private SplashAdLoader loader;

    public abstract SplashListener getSplashListener();

    public abstract String getMainSplashAdID();

    public abstract String getSecondSplashAdID();

    public abstract int getSplashTimeOut();

    public abstract int getLayoutID();

    public abstract ViewGroup getAdContainer();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
    }

    /** 子类先启动广告 SDK 再调用这里；没调用过时 showSplash 直接 turnToNext。 */
    public void loadSplashAD() {
        adSdkReady = true;
    }

    public void showSplash() {
        if (adSdkReady) {
            load(getMainSplashAdID());
        } else {
            getSplashListener().turnToNext();
        }
    }

    private void load(String adId) {
        SplashListener listener = getSplashListener();
        // Each call builds a fresh request, and a retry from onAdError replaces the loader stored
        // here.
        loader = SplashAdLoader.load(new RequestInfo(adId, getAdContainer()), getSplashTimeOut(), new DnOptimizeSplashAdListener() {
            @Override
            public void onAdLoad() {
                listener.onAdLoad();
            }

            @Override
            public void onAdError(int code, String msg) {
                listener.onAdError(code, msg);
                // A timeout has used up the wait; only a plain "no ad" tries the second id.
                String second = getSecondSplashAdID();
                // The second id is tried only when it differs from the failing one, which also
                // ends the chain. With main A and second B, A failing loads B; B failing finds
                // second equal to adId and turns to the next screen.
                if (code != SplashAdLoader.TIMEOUT && !TextUtils.isEmpty(second) && !second.equals(adId)) {
                    load(second);
                } else {
                    listener.turnToNext();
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
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdDismissed() {
                listener.onAdDismissed();
                listener.turnToNext();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loader != null) {
            loader.cancel();
        }
    }
}
