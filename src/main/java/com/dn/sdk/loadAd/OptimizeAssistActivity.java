/*
 * Activity that exists to show one interstitial: onCreate builds a disabled full-screen container
 * and loads the ad into it, and closeAd finishes the page. onBackPressed closes the page only when
 * the inherited adShowing flag is false.
 */
package com.dn.sdk.loadAd;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dn.sdk.AdLoadManager;
import com.obvadex.optimize.AssistActivityBase;
import com.obvadex.optimize.InterstitialAdCallback;

/**
 * 只为展示一次插屏广告打开的页面：打开即加载 intent 里 {@link #EXTRA_AD_ID} 的插屏，广告在上面时
 * 页面内容不可点；广告关闭后 {@link InterstitialAdCallback} 关掉本页。
 */
public class OptimizeAssistActivity extends AssistActivityBase {

    public static final String EXTRA_AD_ID = "adId";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adContainer = new FrameLayout(this);
        adContainer.setEnabled(false);
        setContentView(adContainer);
        // A missing extra gives a null ad id, which is passed on unchanged.
        AdLoadManager.getInstance().loadInterstitial(this, new RequestInfo(getIntent().getStringExtra(EXTRA_AD_ID), adContainer),
                new InterstitialAdCallback(this, true));
    }

    /**
     * 广告在上面时返回键不关页面，等广告关闭；没有广告（如加载失败）时关掉本页。
     */
    @Override
    public void onBackPressed() {
        if (!adShowing) {
            closeAd(false);
        }
    }

    /**
     * 关掉本页；animate 为 false 时不要退出动画。
     */
    public void closeAd(boolean animate) {
        finish();
        if (!animate) {
            // Called right after finish, the 0 and 0 arguments turn off the exit transition.
            overridePendingTransition(0, 0);
        }
    }
}
