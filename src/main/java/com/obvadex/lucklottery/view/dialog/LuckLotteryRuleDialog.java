/*
 * Shows the lottery rules popup, whose close button dismisses it and then requests an interstitial
 * ad. showDialog throttles opens through the static lastClickTime, so a call within two seconds of
 * the last accepted call does nothing.
 */
package com.obvadex.lucklottery.view.dialog;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.lucklottery.R;
import com.obvadex.lucklottery.databinding.LuckLotteryRuleDialogBinding;

import java.util.Calendar;

/**
 * LuckLotteryRule dialog
 */

public class LuckLotteryRuleDialog extends BaseAdDialog<LuckLotteryRuleDialogBinding> {

    /**
     * Static, so the throttle is shared by every call and instance; it holds the millisecond time
     * of the last call that got past the check.
     */
    public static long lastClickTime;

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.luck_lottery_rule_dialog;
    }

    @Override
    public void initView() {
        initListener();
        if (dataBinding != null) {
            openCloseBtnDelay(dataBinding.ivClose);
            loadTemeplate(dataBinding.rlAdDiv, dataBinding.rlAdDivBg, dataBinding.ivClose);
        }
    }

    private void initListener() {
        if (dataBinding == null) {
            return;
        }
        dataBinding.ivClose.setOnClickListener(v -> {
            disMissDialog();
            loadInterstitial();
        });
    }

    /**
     * 定义展示函数
     */
    public static void showDialog(FragmentActivity activity) {
        long now = Calendar.getInstance().getTimeInMillis();
        // For example, with the last accepted call at 10000 ms, a call at 11500 gives 1500 < 2000
        // and returns, while a call at 12000 goes on to show.
        if (now - lastClickTime < 2 * 1000) {
            return;
        }
        LuckLotteryRuleDialog dialog = new LuckLotteryRuleDialog();
        if (activity != null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .add(dialog, "LuckLotteryRuleDialog")
                    .commitAllowingStateLoss();
        }
        // This is set even when activity is null, so a call that shows nothing still blocks the
        // next two seconds.
        lastClickTime = now;
    }

}
