/*
 * Test-page listener that reports every reward video callback by name, with any arguments, to both
 * the log and a toast. The tag is the runtime class name, so each subclass logs under its own
 * name.
 */
package com.obvadex.optimize;

import android.content.Context;

import com.dn.sdk.listener.IAdRewardVideoListener;

/**
 * 广告测试页（com.dn.sdk.test.TestActivity）的激励视频回调：每个回调记一行日志，并在页面上 toast
 * 出来，测试的人看得到回调的顺序和结果。测试页的其它视频回调照此办理，只是名字不同。
 */
public class RewardVideoLoadListener implements IAdRewardVideoListener {

    private final Context context;

    public RewardVideoLoadListener(Context context) {
        this.context = context;
    }

    private void show(String event) {
        Logger.log(getClass().getSimpleName(), event);
        ToastUtils.showToast(context, event);
    }

    @Override
    public void onAdLoad() {
        show("onAdLoad");
    }

    @Override
    public void onAdError(int code, String msg) {
        // The code and message are appended; e.g. code 40001 with msg timeout becomes "onAdError
        // 40001 timeout".
        show("onAdError " + code + " " + msg);
    }

    @Override
    public void onAdShow() {
        show("onAdShow");
    }

    @Override
    public void onAdExposure() {
        show("onAdExposure");
    }

    @Override
    public void onAdClicked() {
        show("onAdClicked");
    }

    @Override
    public void onVideoComplete() {
        show("onVideoComplete");
    }

    @Override
    public void onRewardVerify(boolean verified) {
        // The verified flag is printed as true or false.
        show("onRewardVerify " + verified);
    }

    @Override
    public void onAdClose() {
        show("onAdClose");
    }
}
