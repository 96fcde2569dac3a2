/*
 * Shows a locked-diamond popup. Its button reports an event, loads a reward video whose callback
 * requests code 26 with both counts, and dismisses; close dismisses and loads an interstitial, and
 * cancel only dismisses. The counts and activity live only in fields set by the three-argument
 * constructor, with no arguments bundle, so an instance made by the empty constructor holds 0, 0
 * and null.
 */
package com.obvadex.dialog.cdk;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obvadex.optimize.StatConstants;
import com.obvadex.optimize.EventReporter;
import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.adhelperpool.AdMidController;
import com.obvadex.dialog.AdStartActivity;
import com.obvadex.dialog.R;
import com.obvadex.dialog.databinding.CommonLockDiamondDialogBinding;

/**
 * 锁定钻石对话框
 */

public class LockDiamondDialog extends BaseAdDialog<CommonLockDiamondDialogBinding> {
    public int videoReward = 0;
    public int difference = 0;
    public Activity activity;

    public LockDiamondDialog() {
    }

    /**
     * 展示锁定钻石对话框
     * @param activity   当前Activity
     */
    public static void showDialog(int videoReward, int difference, FragmentActivity activity) {
        LockDiamondDialog lockDiamondDialog = new LockDiamondDialog(videoReward, difference, activity);
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Added under the tag "lockDiamond" and committed allowing state loss, so it can be shown
        // after the host has saved its state.
        ft.add(lockDiamondDialog, "lockDiamond");
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_lock_diamond_dialog;
    }

    @Override
    public void initView() {
        dataBinding.ivClose.setOnClickListener((v -> {
            disMissDialog();
            loadInterstitial();
        }));

        dataBinding.ivBtn.setOnClickListener(v -> {
            EventReporter.reportEvent(activity, StatConstants.LOCK_DIAMOND_BUTTON);
            // difference is passed as it stands, whereas GetDiamondDialog and GetDiamondDialog2
            // pass difference minus videoReward.
            AdMidController.getInstance().loadRewardVideo(activity,
                    () -> AdStartActivity.onRequestVideo(activity, 26, videoReward, difference, ""));
            disMissDialog();
        });

        // Cancel skips the interstitial that close loads.
        dataBinding.tvCancel.setOnClickListener(v -> disMissDialog());

        //关闭按钮延迟显示
        openCloseBtnDelay(dataBinding.ivClose);
        //加载模板广告
        loadTemeplate(dataBinding.rlAdDiv, dataBinding.rlAdDivBg, dataBinding.ivClose);
    }

    public LockDiamondDialog(int videoReward, int difference, FragmentActivity activity) {
        this.videoReward = videoReward;
        this.difference = difference;
        this.activity = activity;
    }

}
