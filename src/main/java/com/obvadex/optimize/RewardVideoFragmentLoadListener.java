package com.obvadex.optimize;

import androidx.fragment.app.Fragment;

/**
 * 广告测试页（com.dn.sdk.test.TestAdSdkFragment）“加载激励视频”的回调，同 {@link RewardVideoLoadListener}，
 * toast 在 fragment 所在的页面上。
 */
public class RewardVideoFragmentLoadListener extends RewardVideoLoadListener {

    public RewardVideoFragmentLoadListener(Fragment fragment) {
        super(fragment.getActivity());
    }
}
