/*
 * Shows a popup about diamonds just earned and offers a reward video for more. showDialog builds
 * it through the three-argument constructor, which also puts both counts into the fragment
 * arguments, and adds it under the tag "getDiamond". initView takes the counts back from those
 * arguments, and the activity from the host when it is null. It then sets the highlighted title
 * and wires three clicks: the button reports an event, loads a reward video whose callback
 * requests code 34 with the earned and remaining counts, and dismisses; close dismisses and loads
 * an interstitial; cancel only dismisses.
 */
package com.obvadex.dialog.cdk;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obvadex.optimize.TextHighlighter;
import com.obvadex.optimize.StatConstants;
import com.obvadex.optimize.EventReporter;
import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.adhelperpool.AdMidController;
import com.obvadex.dialog.AdStartActivity;
import com.obvadex.dialog.R;
import com.obvadex.dialog.databinding.CommonCdkGetDiamond2Binding;

/**
 * 获得钻石弹窗
 */
public class GetDiamondDialog2 extends BaseAdDialog<CommonCdkGetDiamond2Binding> {

    public int videoReward = 0;
    public int difference = 0;
    public Activity activity;

    /**
     * Fields keep their defaults here (0, 0, null) until initView reads the arguments.
     */
    public GetDiamondDialog2() {
    }

    /**
     * commitAllowingStateLoss lets the add go through even after the host has saved its state, so
     * the dialog may not come back after a restore; the tag is the same one GetDiamondDialog uses.
     */
    public static void showDialog(int videoReward, int difference, FragmentActivity activity) {
        GetDiamondDialog2 getDiamondDialog = new GetDiamondDialog2(videoReward, difference, activity);
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(getDiamondDialog, "getDiamond");
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_cdk_get_diamond2;
    }

    @Override
    public void initView() {
        // Without a binding no listener is set and no text is shown.
        if (dataBinding == null) {
            return;
        }
        // A dialog rebuilt through the empty constructor gets its counts back from the arguments
        // and its activity from the host.
        if (getArguments() != null) {
            videoReward = getArguments().getInt("thisTime");
            difference = getArguments().getInt("diference");
        }
        if (activity == null) {
            activity = getActivity();
        }
        dataBinding.ivBtn.setOnClickListener((v -> {
            EventReporter.reportEvent(activity, StatConstants.GET_DIAMOND_BUTTON);
            // Diamonds still needed. For example, videoReward 30 and difference 100 give 70;
            // videoReward above difference gives a negative value, passed on unchanged.
            int stillNeeded = difference - videoReward;
            // The request runs in the callback handed to loadRewardVideo, while the dialog is
            // dismissed right away without waiting for it.
            AdMidController.getInstance().loadRewardVideo(activity,
                    () -> AdStartActivity.onRequestVideo(activity, 34, videoReward, stillNeeded, ""));
            disMissDialog();
        }));

        dataBinding.ivClose.setOnClickListener((v -> {
            disMissDialog();
            loadInterstitial();
        }));

        dataBinding.tvCancel.setOnClickListener(v -> disMissDialog());

        // For example, videoReward 30 puts "30" in the title and the next line highlights that
        // text; unlike GetDiamondDialog, no body text is set here.
        dataBinding.tvContentTiele.setText("恭喜您获得" + videoReward + "钻石");
        TextHighlighter.setHighlightText(dataBinding.tvContentTiele, String.valueOf(videoReward), R.color.dialog_prominent_text);

        openCloseBtnDelay(dataBinding.ivClose);

        loadTemeplate(dataBinding.rlAdDiv, dataBinding.rlAdDivBg, dataBinding.ivClose);
    }

    /**
     * Takes any Activity, though showDialog always passes a FragmentActivity.
     */
    public GetDiamondDialog2(int videoReward, int difference, Activity activity) {
        this.videoReward = videoReward;
        this.difference = difference;
        this.activity = activity;
        // Kept in the arguments, which a rebuilt dialog gets back; initView reads them.
        Bundle arguments = new Bundle();
        arguments.putInt("thisTime", videoReward);
        arguments.putInt("diference", difference);
        setArguments(arguments);
    }

}
