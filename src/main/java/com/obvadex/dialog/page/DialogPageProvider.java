/*
 * Exposes dialog and rewarded-video entry points as an ARouter service at /dialog/dialogPage, with
 * each public method called by name. Methods fall into two paths. Some show a fragment dialog:
 * sign-in list, exchange failure, coin reward, send rewards, get diamonds or lock diamonds. Others
 * load a rewarded video whose callback hands the type, two ints and extra string to
 * AdStartActivity.onRequestVideo. The provider keeps no state between calls.
 */
package com.obvadex.dialog.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.obvadex.adhelperpool.AdMidController;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.dialog.AdStartActivity;
import com.obvadex.dialog.cdk.GetDiamondDialog;
import com.obvadex.dialog.cdk.LockDiamondDialog;
import com.obvadex.dialog.cdk.SendRewardsDialog;
import com.synevia.main.ui.ReceiveAwardsActivity;

/**
 * 对话框服务 /dialog/dialogPage：各模块按方法名调用（ARouteHelper.routeAccessServiceForResult），参数按调用方的
 * 写法。带视频类型的方法最后都走激励视频（AdStartActivity），视频看完由视频类型对应的页面发奖励。
 */
@Route(path = "/dialog/dialogPage")
public class DialogPageProvider implements IProvider {

    /**
     * There is nothing to set up: every method builds what it needs per call.
     */
    @Override
    public void init(Context context) {
    }

    /** 首页启动时的红包：未登录时打开红包页，引导登录领新人福利。 */
    public void redPacket(Activity activity) {
        // The activity is started only when LoginHelp reports a logged-in user. Otherwise this
        // does nothing.
        if (LoginHelp.getInstance().isLogin()) {
            activity.startActivity(new Intent(activity, ReceiveAwardsActivity.class));
        }
    }

    public void signInListDialog(FragmentActivity activity) {
        SignInListDialog.showDialog(activity);
    }

    /** 新人红包看视频 {false, activity, 8, 0, 0, ""}；开头的 false 在唯一的调用方是固定值，这里不用。 */
    public void onRequestAdVideo(boolean flag, Activity activity, int type, int a, int b, String extra) {
        onRequestAdVideo(activity, type, a, b, extra);
    }

    /** 抽奖页任务看视频 (context, 30, 0, taskId, "") */
    public void onRequestAdVideo(Activity activity, int type, int a, int b, String extra) {
        // Every video-only method here ends in this call. For the task example above,
        // onRequestVideo receives type 30, a 0, b taskId and extra "" after the video finishes
        // loading.
        AdMidController.getInstance().loadRewardVideo(activity,
                () -> AdStartActivity.onRequestVideo(activity, type, a, b, extra));
    }

    public void exchangeFailure(int type, FragmentActivity activity, int kind, String extra) {
        // Passes 0 for both amounts. The dialog's reward > 0 check then fails, so a coin shortage
        // shows the generic text without numbers.
        ExchangeFailureDialog.showDialog(activity, type, kind, extra, 0, 0);
    }

    /** 金币不足，带兑换所需金币和用户当前金币 */
    public void exchangeFailure(int type, FragmentActivity activity, int kind, String extra, int reward, int userScore) {
        ExchangeFailureDialog.showDialog(activity, type, kind, extra, reward, userScore);
    }

    public void skinGetCoins(int type, FragmentActivity activity, int reward, int id, String extra) {
        // This and blindBoxGetGold open the same CoinRewardDialog, with id and giftId taking the
        // same position.
        CoinRewardDialog.showDialog(activity, type, reward, id, extra);
    }

    /** businessType 0 新手福利，1 首次兑换奖励 */
    public void sendRewards(int reward, FragmentActivity activity, int businessType) {
        // reward and businessType go straight to SendRewardsDialog, in its own argument order.
        SendRewardsDialog.showDialog(reward, activity, businessType);
    }

    /** 看视频得钻石：这次得 videoReward，还差 need */
    public void getDiamonds(int type, int videoReward, int need, FragmentActivity activity) {
        // Only videoReward and need reach GetDiamondDialog. The type argument is not passed on.
        GetDiamondDialog.showDialog(videoReward, need, activity);
    }

    public void lackOfDiamonds(int type, int videoReward, int lack, FragmentActivity activity) {
        // lack takes the place of need when the call goes on to LockDiamondDialog, and type is
        // again not forwarded.
        LockDiamondDialog.showDialog(videoReward, lack, activity);
    }

    /** 用户已在盲盒页确认过重置，直接看视频；game 交给视频看完后的 videoResetCom */
    public void blindBoxReset(int type, Activity activity, int a, int b, String game) {
        // Shares onRequestAdVideo's path, with game in the extra position.
        onRequestAdVideo(activity, type, a, b, game);
    }

    public void blindBoxFree(int type, Activity activity, int a, int b, String game) {
        // The same path as blindBoxReset. Only the caller's type distinguishes the two.
        onRequestAdVideo(activity, type, a, b, game);
    }

    public void blindBoxGetGold(int type, FragmentActivity activity, int reward, int giftId, String extra) {
        CoinRewardDialog.showDialog(activity, type, reward, giftId, extra);
    }

    public void blindBoxAtlas(int type, Activity activity, int a, int b, String extra) {
        // Also goes straight to the rewarded video, with extra passed through unchanged.
        onRequestAdVideo(activity, type, a, b, extra);
    }
}
