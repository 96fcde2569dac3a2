/*
 * Exposes the integral feature through a router-registered provider. `init` hands the context to
 * the `IntegralManager` singleton, and the two routed methods open either the integral dialog or
 * the gold-reward dialog on the caller's activity.
 */
package com.obvadex.integral.provider;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.dn.drouter.annotation.DNMethodRoute;
import com.obvadex.optimize.IntegralManager;
import com.obvadex.optimize.LogUtils;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.integral.widget.IntegralGoldRewardDialog;

@Route(path = "/provide/integral")
@Keep
public class IntegralProvider implements IProvider {

    /**
     * The router calls this once when the provider is first obtained, so `IntegralManager` is set
     * up before either dialog method is used.
     */
    @Override
    public void init(Context context) {
        LogUtils.log("integralLog", "init");
        IntegralManager.getInstance().init(context);
    }

    @DNMethodRoute("com.obvadex.integral.provider.IntegralProvider.showIntegralDialog")
    public void showIntegralDialog(FragmentActivity activity, AbstractFragmentDialog.CancelListener cancelListener, boolean isObserver) {
        IntegralManager.getInstance().showDialog(activity, cancelListener, isObserver);
    }

    @DNMethodRoute("com.obvadex.integral.provider.IntegralProvider.showGoldRewardDialog")
    public void showGoldRewardDialog(FragmentActivity activity, int rewardCount) {
        IntegralGoldRewardDialog.showDialog(activity, rewardCount);
    }
}
