/*
 * Shows the notice that today's rewards are used up; its only action is the close icon, which
 * dismisses it.
 */
package com.obvadex.dialog.skin;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.dialog.R;

/**
 * 今日奖励已领完的提示。
 */
public class NoRewardDialog extends AbstractFragmentDialog<ViewDataBinding> {

    /**
     * Added with commitAllowingStateLoss, so showing it after the activity saved its state does
     * not throw.
     */
    public static void showDialog(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction().add(new NoRewardDialog(), "NoRewardDialog").commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_no_reward_dialog;
    }

    @Override
    public boolean isUseDataBinding() {
        return false;
    }

    @Override
    public void initView() {
        getView().findViewById(R.id.iv_close).setOnClickListener(v -> disMissDialog());
    }
}
