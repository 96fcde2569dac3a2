/*
 * Singleton. When withAd is true and the activity is present and not finishing, it asks AdLoader
 * to load an interstitial for a fixed slot id. Otherwise it does nothing, and the listener gets no
 * call from here.
 */
package com.obvadex.optimize;

import android.app.Activity;

import com.dn.sdk.listener.DnOptimizeInterstitialAdListener;

/**
 * 金币奖励之后：withAd 时在页面上放一个插屏（95731），listener 收到它的回调；否则什么也不放。
 */
public class RewardManager {

    private static final RewardManager INSTANCE = new RewardManager();

    public static RewardManager getInstance() {
        return INSTANCE;
    }

    public void showGoldReward(Activity activity, DnOptimizeInterstitialAdListener listener, boolean withAd) {
        if (withAd && activity != null && !activity.isFinishing()) {
            AdLoader.getInstance().loadInterstitial(activity, "95731", listener);
        }
    }
}
