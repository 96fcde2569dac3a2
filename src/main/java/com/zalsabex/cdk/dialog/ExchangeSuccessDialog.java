/*
 * Shows a CDK exchange result in a dialog fragment: the link with a copy button, the keys in a
 * list, a tutorials button and a close button. showDialog builds the dialog from the host activity
 * and a CDKExchangeBean, then adds it through the fragment manager. initView then reads the bean
 * to fill the data-bound layout. On a first exchange, closing sends a reward through the router
 * before the dialog dismisses and loads an interstitial.
 */
package com.zalsabex.cdk.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.TextColorUtils;
import com.obvadex.adbase.base.BaseAdDialog;
import com.zalsabex.cdk.adapter.CDKExchangeAdapter;
import com.zalsabex.cdk.bean.CDKExchangeBean;
import com.zalsabex.cdk.ui.CDKeyTutorialsActivity;
import com.zalsabex.mall.R;
import com.zalsabex.mall.databinding.MallCdkExchangeSuccessDialogBinding;

public class ExchangeSuccessDialog extends BaseAdDialog<MallCdkExchangeSuccessDialogBinding> {

    public Activity activity;

    public CDKExchangeBean cdkExchangeBean;
    public CDKExchangeAdapter adapter;

    /**
     * commitAllowingStateLoss lets the add run even after the activity has saved its state. In
     * that case the dialog may not come back when the state is restored.
     */
    public static void showDialog(FragmentActivity activity, CDKExchangeBean cdkExchangeBean) {
        ExchangeSuccessDialog dialog = new ExchangeSuccessDialog(activity, cdkExchangeBean);
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "cdkExchange").commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_cdk_exchange_success_dialog;
    }

    public ExchangeSuccessDialog(Activity activity, CDKExchangeBean cdkExchangeBean) {
        this.activity = activity;
        this.cdkExchangeBean = cdkExchangeBean;
    }

    /**
     * A dialog built this way has a null activity and bean, so initView returns before wiring any
     * view.
     */
    public ExchangeSuccessDialog() {

    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        if (null == dataBinding) {
            return;
        }
        // If the result has no key list, the layout stays unfilled and no click listeners are set.
        if (null == cdkExchangeBean || cdkExchangeBean.getCdKeyList() == null) {
            return;
        }
        adapter = new CDKExchangeAdapter(activity);
        dataBinding.exchangeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataBinding.exchangeRecyclerView.setHasFixedSize(true);
        // Nested scrolling is off, so the list moves with the outer scroll view instead of
        // scrolling on its own.
        dataBinding.exchangeRecyclerView.setNestedScrollingEnabled(false);
        dataBinding.exchangeRecyclerView.setAdapter(adapter);
        // Highlight "CDKey" in the title text
        TextColorUtils.highlightKeyword(dataBinding.tvSignInQuantity, "CDKey", R.color.dialog_prominent_text);
        dataBinding.includeOne.tvContent.setText(cdkExchangeBean.getUrl());

        adapter.setNewData(cdkExchangeBean.getCdKeyList());

        dataBinding.includeOne.tvCopy.setOnClickListener(view -> onClickCopy(cdkExchangeBean.getUrl()));

        dataBinding.ivClose.setOnClickListener(view -> {
            // The reward amount, the activity and the number 1 go as the argument array to the
            // routed "sendRewards" call. This call runs before the dismiss.
            if (cdkExchangeBean.isIsFirstExchange()) {
                ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "sendRewards", new Object[]{cdkExchangeBean.getReward(), activity, 1});
            }
            disMissDialog();
            loadInterstitial();
        });

        dataBinding.includeOne.tvAccess.setOnClickListener(view -> {
            if (null != activity) {
                activity.startActivity(new Intent(activity, CDKeyTutorialsActivity.class));
            }
        });

        // Toggling focusability and then requesting focus gives focus to the scroll view itself,
        // and scrollTo(0, 0) then shows the content from the top.
        dataBinding.scrollViewAction.setFocusable(false);
        dataBinding.scrollViewAction.setFocusable(true);
        dataBinding.scrollViewAction.setFocusableInTouchMode(true);
        dataBinding.scrollViewAction.requestFocus();
        dataBinding.scrollViewAction.scrollTo(0, 0);

    }

    /**
     * 复制链接
     */
    public void onClickCopy(String url) {
        // If the activity or the url is null, nothing is copied and no toast is shown.
        if (null == activity) {
            return;
        }
        if (null == url) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", url);
        // The clip is built before this check. If there is no clipboard service, the method
        // returns without a toast.
        if (clipboard == null) {
            return;
        } else {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
        }
    }
}
