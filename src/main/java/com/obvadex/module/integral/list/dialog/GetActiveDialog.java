/*
 * Shows a reward dialog with a close button that dismisses it and then loads an interstitial, and
 * a second button that only dismisses it. showDialog creates the dialog, stores the reward and
 * adds it to the activity's fragment manager. initView reads that reward, so setReward has to run
 * before the dialog's view is built, as showDialog does before committing.
 */
package com.obvadex.module.integral.list.dialog;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.module.integral.list.R;
import com.obvadex.module.integral.list.databinding.WelGetActiveDialogBinding;

public class GetActiveDialog extends BaseAdDialog<WelGetActiveDialogBinding> {
    public int reward;

    public static void showDialog(int reward, FragmentActivity topActivity) {
        GetActiveDialog activeDialog = new GetActiveDialog();
        activeDialog.setReward(reward);
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state; the dialog may then be missing after a restore.
        topActivity.getSupportFragmentManager().beginTransaction()
                .add(activeDialog, "GetActiveDialog")
                .commitAllowingStateLoss();
    }


    @Override
    public int getLayoutId() {
        return R.layout.wel_get_active_dialog;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        dataBinding.ivClose.setOnClickListener(v -> {
            disMissDialog();
            loadInterstitial();
        });
        dataBinding.tvWozhidaole.setOnClickListener(v -> disMissDialog());

        // A reward of 0 leaves the layout's own text in tvReward unchanged.
        if (reward != 0) {
            dataBinding.tvReward.setText("" + reward);
        }
        openCloseBtnDelay(dataBinding.ivClose);
        loadTemeplate(dataBinding.rlAdDiv, dataBinding.rlAdDivBg, dataBinding.ivClose);
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

}
