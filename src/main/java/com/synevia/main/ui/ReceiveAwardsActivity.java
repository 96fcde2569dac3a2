/*
 * Hosts the receive-awards screen and wires it to its view model. onCreate makes the system bars
 * transparent and hidden. It then gives the view model the activity and the binding, and registers
 * the view model with ARouteHelper under its class-name key. onDestroy removes that same key
 * before the base teardown runs.
 */
package com.synevia.main.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.ImmersionBarHelper;
import com.synevia.main.R;
import com.synevia.main.databinding.MainActivityReceiveAwardsBinding;
import com.synevia.main.viewmodel.ReceiveAwardsViewModel;
import com.obvadex.adhelperpool.activity.PmMvvmBaseActivity;
import com.gyf.immersionbar.BarHide;

public class ReceiveAwardsActivity extends
        PmMvvmBaseActivity<MainActivityReceiveAwardsBinding, ReceiveAwardsViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.main_activity_receive_awards;
    }

    @Override
    public int getBindingVariable() {
        // Returns 0 rather than a binding variable id; the view model gets the binding through
        // setDataBinding in onCreate instead.
        return 0;
    }

    @Override
    public void loadRewardVideo() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBarHelper.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        viewModel.initModel(this);
        viewModel.setDataBinding(viewDataBinding);
        ARouteHelper.bind("com.synevia.main.viewmodel.ReceiveAwardsViewModel", viewModel);
    }

    @Override
    public void onDestroy() {
        // Uses the exact key string passed to bind in onCreate, since any difference would leave
        // the view model registered after the activity is gone.
        ARouteHelper.unBind("com.synevia.main.viewmodel.ReceiveAwardsViewModel");
        super.onDestroy();
    }

    @Override
    public ReceiveAwardsViewModel getViewModel() {
        // ViewModelProviders scopes the instance to this activity, so repeated calls return the
        // same view model.
        return ViewModelProviders.of(this).get(ReceiveAwardsViewModel.class);
    }

}
