/*
 * Forwards the load check, the listener and the show call to a wrapped RewardVideo. The listener
 * from setShowListener goes to the video itself, so set it before show to receive that playback's
 * callbacks.
 */
package com.obvadex.optimize;

import android.app.Activity;

import com.common.adsdk.RewardVideo;
import com.dn.sdk.listener.IAdRewardVideoListener;

/**
 * 预加载的激励视频（com.dn.sdk.AdLoadManager.preLoadRewardVideo）：加载完成后 show 播放，
 * setShowListener 换成播放时的回调。
 */
public class RewardVideoAd {

    private final RewardVideo video;

    public RewardVideoAd(RewardVideo video) {
        this.video = video;
    }

    public boolean isLoaded() {
        return video.isLoaded();
    }

    public void setShowListener(IAdRewardVideoListener listener) {
        video.setListener(listener);
    }

    public void show(Activity activity) {
        video.show(activity);
    }
}
