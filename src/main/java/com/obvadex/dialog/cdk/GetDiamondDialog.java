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
import com.obvadex.dialog.databinding.CommonCdkGetDiamondBinding;

/**
 * 获得钻石弹窗
 */
public class GetDiamondDialog extends BaseAdDialog<CommonCdkGetDiamondBinding> {
    public int videoReward = 0;
    public int difference = 0;
    public Activity activity;

    public GetDiamondDialog() {

    }

    /**
     * Adds the dialog under the tag "getDiamond". commitAllowingStateLoss lets this run even after
     * the activity has saved its state, but the dialog may then not be restored.
     */
    public static void showDialog(int videoReward, int difference, FragmentActivity activity) {
        GetDiamondDialog getDiamondDialog = new GetDiamondDialog(videoReward, difference, activity);
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(getDiamondDialog, "getDiamond");
        ft.commitAllowingStateLoss();
    }

    public GetDiamondDialog(int videoReward, int difference, Activity activity) {
        this.videoReward = videoReward;
        this.difference = difference;
        this.activity = activity;
        // Kept in the arguments, which a rebuilt dialog gets back; initView reads them.
        Bundle arguments = new Bundle();
        arguments.putInt("thisTime", videoReward);
        arguments.putInt("diference", difference);
        setArguments(arguments);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_cdk_get_diamond;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }


    @Override
    public void initView() {
        // Without a binding there are no views, so no listeners or text are set.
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
            // Diamonds still needed. For example, videoReward 30 and difference 100 give 70. It is
            // not clamped, so it is zero or negative once videoReward reaches difference.
            int stillNeeded = difference - videoReward;
            AdMidController.getInstance().loadRewardVideo(activity,
                    () -> AdStartActivity.onRequestVideo(activity, 26, videoReward, stillNeeded, ""));
            // Dismisses right after the load request; the video callback uses the stored activity,
            // not this dialog.
            disMissDialog();
        }));

        dataBinding.ivClose.setOnClickListener((v -> {
            disMissDialog();
            loadInterstitial();
        }));

        dataBinding.tvCancel.setOnClickListener((v -> {
            disMissDialog();
        }));

        dataBinding.tvContentTiele.setText("恭喜您获得" + videoReward + "钻石");


        // Must follow setText: it gets the title view and the number string to mark within it.
        TextHighlighter.setHighlightText(dataBinding.tvContentTiele, String.valueOf(videoReward), R.color.dialog_prominent_text);

        // The remaining count is shown only for a nonzero difference above videoReward. For
        // example, 30 of 100 shows 70 more; anything else shows the redeem-now text.
        if (difference != 0 && videoReward < difference) {
            dataBinding.tvContentBody.setText("再获得" + (difference - videoReward) + "个钻石即可兑换\n游戏CDKey");
        } else {
            dataBinding.tvContentBody.setText("现在即可兑换各种游戏CDKey");
        }

        openCloseBtnDelay(dataBinding.ivClose);

        loadTemeplate(dataBinding.rlAdDiv, dataBinding.rlAdDivBg, dataBinding.ivClose);
    }
}
