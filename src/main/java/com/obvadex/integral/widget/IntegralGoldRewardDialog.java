/*
 * Shows a gold amount briefly, then closes itself and passes control to RewardManager's gold
 * reward display. showDialog adds it through a fragment transaction, and initView writes the
 * amount and schedules the handoff.
 */
package com.obvadex.integral.widget;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.obvadex.optimize.RewardManager;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.integral.R;
import com.obvadex.integral.databinding.IntegralDialogRewardGoldBinding;

/**
 * 金币奖励
 */
public class IntegralGoldRewardDialog extends AbstractFragmentDialog<IntegralDialogRewardGoldBinding> {
    /**
     * Must be set through setGoldNum before the dialog is shown; initView reads it once.
     */
    public int goldNum;

    public IntegralGoldRewardDialog() {
        super(true, true);
        backgroundDim = false;
    }

    public static void showDialog(FragmentActivity activity, int awardNum) {
        // Does nothing for a missing or finishing activity, so no transaction runs on a dying
        // host.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        IntegralGoldRewardDialog dialog = new IntegralGoldRewardDialog().setGoldNum(awardNum);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the add go through even after the activity's state was
        // saved, at the cost of the dialog not being restored.
        fragmentTransaction.add(dialog, "goldRewardDialog").commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_dialog_reward_gold;
    }

    @Override
    public void initView() {
        // After 1500 ms the dialog dismisses itself and asks RewardManager to show the gold reward
        // for the current activity.
        dataBinding.tvReward.postDelayed(() -> {
            disMissDialog();
            RewardManager.getInstance().showGoldReward(getActivity(), null,false);
        }, 1500);
        // E.g. goldNum 50 shows "50" followed by the gold label.
        dataBinding.tvReward.setText(goldNum  + "金币");
    }

    public IntegralGoldRewardDialog setGoldNum(int goldNum) {
        this.goldNum = goldNum;
        return this;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }
}
