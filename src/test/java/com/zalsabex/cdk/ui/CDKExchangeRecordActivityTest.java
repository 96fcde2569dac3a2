package com.zalsabex.cdk.ui;

import static com.zalsabex.cdk.CdkScreens.await;
import static com.zalsabex.cdk.CdkScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import backend.State;

import com.obvadex.optimize.StandInBackend;
import com.zalsabex.mall.databinding.MallActivityCDKExchangeRecordBinding;
import com.zalsabex.mall.databinding.MallCdkExchangeRecordItemLayoutBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exchange records screen, opened by intent, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CDKExchangeRecordActivityTest {
    @Rule
    public StandInBackend backend = new StandInBackend();

    @Test
    public void noRecordsShowsTheNoDataText() throws Exception {
        CDKExchangeRecordActivity activity = Robolectric.setupActivity(CDKExchangeRecordActivity.class);
        MallActivityCDKExchangeRecordBinding binding = activity.viewDataBinding;
        await(() -> binding.tvNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.exchangeRecordRecyclerview.getVisibility());
        assertNotNull(text(binding.titleBar, "兑换记录"));
    }

    @Test
    public void recordShowsItsKeyAndReopensIt() throws Exception {
        State.Exchange e = new State.Exchange();
        e.id = 1;
        e.userId = backend.user().id;
        e.skinId = 2;
        e.paidWith = "diamond";
        e.cost = 100;
        e.cdkKey = "HPJY-6WQT-3MZK-8YDF";
        backend.state().exchanges.add(e);
        CDKExchangeRecordActivity activity = Robolectric.setupActivity(CDKExchangeRecordActivity.class);
        await(() -> activity.viewDataBinding.exchangeRecordRecyclerview.getChildCount() == 1);
        View row = activity.viewDataBinding.exchangeRecordRecyclerview.getChildAt(0);
        assertNotNull(text(row, "和平精英 载具皮肤CDKey"));
        assertNotNull(text(row, "HPJY-6WQT-3MZK-8YDF"));

        ((MallCdkExchangeRecordItemLayoutBinding) DataBindingUtil.getBinding(row)).ivWechat.performClick();
        await(() -> {
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("cdkExchange");
            return dialog != null && dialog.getView() != null && text(dialog.getView(), "HPJY-6WQT-3MZK-8YDF") != null;
        });
    }
}
