/*
 * Shows the rules layout as an ad dialog with no arguments or callbacks, so nothing is lost if the
 * system recreates it from its implicit no-argument constructor. showDialog adds a new instance
 * under the tag "blindRuleDialg" without checking for one already shown.
 */
package com.obvadex.blindbox.weiget;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.blindbox.R;
import com.obvadex.blindbox.databinding.BlindDialogRuleBinding;

public class BlindRuleDialg extends BaseAdDialog<BlindDialogRuleBinding> {

    public static void showDialog(FragmentActivity activity) {
        BlindRuleDialg dialg = new BlindRuleDialg();
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialg, "blindRuleDialg")
                .commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.blind_dialog_rule;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        dataBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing calls loadInterstitial before dismissing, the same sequence
                // BlindCommonDialog uses.
                loadInterstitial();
                disMissDialog();
            }
        });
        openCloseBtnDelay(dataBinding.ivClose);
        loadTemeplate(dataBinding.rlAdDiv,dataBinding.rlAdDivBg, dataBinding.ivClose);
    }

}
