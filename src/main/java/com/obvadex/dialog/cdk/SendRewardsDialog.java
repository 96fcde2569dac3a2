/*
 * Shows a reward popup in one of two texts chosen by mBusinessType, then starts the delayed close
 * button and template ad. Type 0 puts the gift amount in tvContent and highlights it, and
 * highlights "CDKey" in tvContentTwo. Type 1 writes a fixed line in tvContent and the bonus
 * amount, highlighted, in tvContentTwo. The values live only in fields set by the three-argument
 * constructor, so an instance from the empty constructor has type 0 and amount 0.
 */
package com.obvadex.dialog.cdk;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obvadex.optimize.TextHighlighter;
import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.dialog.R;
import com.obvadex.dialog.databinding.CommonNewcomerRewardDialogBinding;

/**
 * 新手福利 / 兑换奖励弹窗
 */
public class SendRewardsDialog extends BaseAdDialog<CommonNewcomerRewardDialogBinding> {
    public Activity mActivity;
    public int mDiamondReward;
    public int mBusinessType;


    public SendRewardsDialog() {

    }

    /**
     * 展示奖励弹窗
     * @param diamondReward 钻石
     * @param activity 当前Activity
     * @param businessType 0：新手福利，1：兑换奖励
     */
    public static void showDialog(int diamondReward, FragmentActivity activity, int businessType) {
        SendRewardsDialog newcomerRewardsDialog = new SendRewardsDialog(diamondReward, activity, businessType);
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Tag "noviceReward" is used for both types; the commit is allowed after the host has
        // saved its state.
        ft.add(newcomerRewardsDialog, "noviceReward");
        ft.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_newcomer_reward_dialog;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        if (dataBinding == null) {
            return;
        }
        // The main button only dismisses; only the close button also loads an interstitial.
        dataBinding.ivBtn.setOnClickListener((v -> {
            disMissDialog();
        }));

        dataBinding.ivClose.setOnClickListener((v -> {
            disMissDialog();
            loadInterstitial();
        }));

        // Any type other than 0 or 1 sets no text, leaving the layout's own.
        if (mBusinessType == 0) {
            dataBinding.tvSignInTitle.setText("新手福利");
            String reward = "免费赠送您" + mDiamondReward + "钻石";
            dataBinding.tvContent.setText(reward);
            TextHighlighter.setHighlightText(dataBinding.tvContent, String.valueOf(mDiamondReward), R.color.dialog_prominent_text);
            // Only highlighting is applied to tvContentTwo here; its text is whatever the layout
            // holds.
            TextHighlighter.setHighlightText(dataBinding.tvContentTwo, "CDKey", R.color.dialog_prominent_text);
        } else if (mBusinessType == 1) {
            dataBinding.tvSignInTitle.setText("兑换奖励");
            dataBinding.tvContent.setText("恭喜您首次成功兑换");
            String reward = "额外赠送您" + mDiamondReward + "钻石";
            dataBinding.tvContentTwo.setText(reward);
            TextHighlighter.setHighlightText(dataBinding.tvContentTwo, String.valueOf(mDiamondReward), R.color.dialog_prominent_text);
        }

        //关闭按钮延迟显示
        openCloseBtnDelay(dataBinding.ivClose);
        //加载模板广告
        loadTemeplate(dataBinding.rlAdDiv, dataBinding.rlAdDivBg, dataBinding.ivClose);
    }

    public SendRewardsDialog(int diamondReward, Activity activity, int businessType) {
        mDiamondReward = diamondReward;
        mActivity = activity;
        mBusinessType = businessType;
    }
}
