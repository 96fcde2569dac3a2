/*
 * A one-shot screen for a single rewarded video. onRequestVideo stores the caller weakly and
 * passes the type and arguments as extras; onCreate loads the video, onRewardVerify records
 * whether the reward was confirmed, and onAdClose finishes and, only if confirmed, calls the
 * routed method. Targets are named by class and method strings, so renaming a target breaks its
 * route without a compile error.
 */
package com.obvadex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dn.drouter.ARouteHelper;
import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.IAdRewardVideoListener;
import com.obvadex.optimize.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * 激励视频页：播放激励视频（广告位 95725），看完（奖励校验通过）并关闭后，按视频类型调用等着这份奖励的页面：
 * <ul>
 * <li>8 新人红包：首页 getNewUserAward()</li>
 * <li>18 兑换失败后看视频领金币：商城 ContentViewModel.getReward()</li>
 * <li>26 礼包页得钻石：/CDKey/cDKViewModel/receiveDiamonds</li>
 * <li>27 金币列表：ListLoopViewModel.receiveRewardCoin(页面, b)</li>
 * <li>28 商城领金币：ContentViewModel.continueCoins(b)</li>
 * <li>30 抽奖页任务：LuckOowViewModel.onScoreAdds(b)</li>
 * <li>33 积分任务：IntegralListViewModel.updateWatchCount()</li>
 * <li>34 / 35 盲盒免费开 / 重置：BlindBoxFragment.videoFreeComp(extra) / videoResetCom(extra)</li>
 * <li>36 盲盒领金币：BlindBoxFragment.videoGetGold(a, b)</li>
 * <li>37 图鉴试试手气：AtlasActiveActivity.videoTry()</li>
 * </ul>
 * 没看完就关掉、或视频加载失败时不发奖励。
 */
public class AdStartActivity extends AppCompatActivity {

    public static final String REWARD_VIDEO_ID = "95725";

    /** 发起视频的页面；奖励发给它（类型 27 要用到） */
    private static WeakReference<Activity> sCaller = new WeakReference<>(null);

    /**
     * Selects the reward case; a missing extra gives 0, which falls to default and grants nothing.
     */
    private int businessType;
    /**
     * a, b and extra are passed to the target unchanged; which of them a target gets depends on
     * the type.
     */
    private int a;
    private int b;
    private String extra;
    /**
     * Set by the reward check; stays false when the video is closed early or never verified.
     */
    private boolean rewarded;

    public static void onRequestVideo(Activity activity, int businessType, int a, int b, String extra) {
        // Weak, so this static does not keep a finished caller alive; each request overwrites it,
        // so only the latest caller is remembered.
        sCaller = new WeakReference<>(activity);
        activity.startActivity(new Intent(activity, AdStartActivity.class)
                .putExtra("businessType", businessType)
                .putExtra("a", a)
                .putExtra("b", b)
                .putExtra("extra", extra));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        businessType = intent.getIntExtra("businessType", 0);
        a = intent.getIntExtra("a", 0);
        b = intent.getIntExtra("b", 0);
        extra = intent.getStringExtra("extra");
        // Loading starts at once in onCreate, with this activity as the host.
        AdLoadManager.getInstance().loadRewardVideo(this, new RequestInfo(REWARD_VIDEO_ID), new IAdRewardVideoListener() {
            @Override
            public void onAdLoad() {
            }

            @Override
            public void onAdError(int code, String msg) {
                // A failed load closes the screen with a toast and grants no reward.
                ToastUtils.showToast(AdStartActivity.this, "视频加载失败，请稍后再试");
                finish();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdExposure() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onRewardVerify(boolean verified) {
                // Keeps the latest answer, so a later false cancels an earlier true.
                rewarded = verified;
            }

            @Override
            public void onAdClose() {
                // finish() only schedules the close, so reward() still runs on this instance right
                // after it.
                finish();
                if (rewarded) {
                    reward();
                }
            }
        });
    }

    private void reward() {
        switch (businessType) {
            case 8:
                ARouteHelper.invoke("com.synevia.main.ui.MainActivity", "getNewUserAward");
                break;
            case 18:
                ARouteHelper.invoke("com.zalsabex.mall.viewModel.ContentViewModel", "getReward");
                break;
            case 26:
                ARouteHelper.build("/CDKey/cDKViewModel/receiveDiamonds").invoke();
                break;
            case 27:
                // Only type 27 passes the caller Activity, which is null if the caller has already
                // been collected.
                ARouteHelper.build("com.obvadex.list.loop.viewmodel.ListLoopViewModel.receiveRewardCoin").invoke(sCaller.get(), b);
                break;
            case 28:
                ARouteHelper.invoke("com.zalsabex.mall.viewModel.ContentViewModel", "continueCoins", b);
                break;
            case 30:
                ARouteHelper.invoke("com.obvadex.lucklottery.viewModel.LuckOowViewModel", "onScoreAdds", b);
                break;
            case 33:
                ARouteHelper.build("com.obvadex.module.integral.list.viewmodel.IntegralListViewModel.updateWatchCount").invoke();
                break;
            case 34:
                // Types 34 and 35 pass only extra; a and b are not sent.
                ARouteHelper.build("com.obvadex.blindbox.BlindBoxFragment.videoFreeComp").invoke(extra);
                break;
            case 35:
                ARouteHelper.build("com.obvadex.blindbox.BlindBoxFragment.videoResetCom").invoke(extra);
                break;
            case 36:
                // Type 36 passes a and b, in that order.
                ARouteHelper.build("com.obvadex.blindbox.BlindBoxFragment.videoGetGold").invoke(a, b);
                break;
            case 37:
                ARouteHelper.build("com.obvadex.blindbox.ui.AtlasActiveActivity.videoTry").invoke();
                break;
            // Unknown types grant nothing after the video.
            default:
                break;
        }
    }
}
