/*
 * Adds nothing of its own: it passes the RewardVideo to RewardVideoAd and keeps all of its
 * behaviour.
 */
package com.obvadex.optimize;

import com.common.adsdk.RewardVideo;

/**
 * 预加载好的激励视频，同 {@link RewardVideoAd}：isLoaded() 后 show(activity)。
 */
public class PreloadedRewardVideoAd extends RewardVideoAd {

    public PreloadedRewardVideoAd(RewardVideo video) {
        super(video);
    }
}
