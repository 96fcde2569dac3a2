/*
 * Adds nothing to RewardVideoLoadListener; its constructor passes the Context straight to the
 * parent.
 */
package com.obvadex.optimize;

import android.content.Context;

/**
 * 广告测试页的全屏视频回调，同 {@link RewardVideoLoadListener}（全屏视频没有 onRewardVerify）。
 */
public class FullScreenVideoLoadListener extends RewardVideoLoadListener {

    public FullScreenVideoLoadListener(Context context) {
        super(context);
    }
}
