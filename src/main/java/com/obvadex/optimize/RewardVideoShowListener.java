/*
 * Adds nothing to its parent: it takes its context from the fragment's activity and logs under its
 * own class name.
 */
package com.obvadex.optimize;

import androidx.fragment.app.Fragment;

/**
 * 广告测试页（com.dn.sdk.test.TestAdSdkFragment）展示预加载激励视频时的回调，同 {@link RewardVideoLoadListener}。
 */
public class RewardVideoShowListener extends RewardVideoFragmentLoadListener {

    public RewardVideoShowListener(Fragment fragment) {
        super(fragment);
    }
}
