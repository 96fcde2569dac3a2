/*
 * Shows a prompt that points the user to withdrawal. Close dismisses it and requests an
 * interstitial ad. The button routes to the graded withdraw screen and then dismisses. showDialog
 * adds it to the activity through a fragment transaction.
 */
package com.obvadex.integral.widget;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.AdConfig;
import com.obvadex.optimize.AdLoader;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.integral.R;
import com.obvadex.integral.databinding.IntegralDialogWithdrawNotifyBinding;

/**
 * <p>描述：提示提现弹框</p>
 */
public class IntegralWithdrawNotifyDialog extends AbstractFragmentDialog<IntegralDialogWithdrawNotifyBinding> {

    public IntegralWithdrawNotifyDialog() {
        super(false, false);
    }

    public static void showDialog(FragmentActivity activity) {
        // Skips showing for a null or finishing activity, so no transaction runs on a dying host.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        IntegralWithdrawNotifyDialog dialog = new IntegralWithdrawNotifyDialog();
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // Allows the add even after state was saved; such a dialog is not restored later.
        fragmentTransaction.add(dialog, "integralWithdrawNotifyDialog").commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_dialog_withdraw_notify;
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

        dataBinding.tvBtn.setOnClickListener(v -> {
            // Navigation happens first, then the prompt closes.
            ARouteHelper.routeSkip("/cash/gradeWithdrawActivity");
            disMissDialog();
        });
    }


    public void loadInterstitial() {
        // The same ad request the gift dialog makes on close: the configured host, a fixed slot
        // id, and no listener.
        AdLoader.getInstance().loadAd(AdConfig.getInstance().getHost(), "95731", null);
    }


}
