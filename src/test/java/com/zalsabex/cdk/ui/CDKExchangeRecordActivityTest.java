/*
 * Opens the exchange records activity against StandInBackend, whose rule hands each test a user
 * and a backend state to seed. With no exchanges, the no-data text shows and the list is gone.
 * With one seeded exchange, the row shows the item's name and key, and its button reopens the
 * success dialog with that key. With two, rebinding the first row to the second record must drop
 * the first key. Records are seeded before the activity is set up, and every check goes through
 * await because the list fills only as the looper runs.
 */
package com.zalsabex.cdk.ui;

import static com.zalsabex.cdk.CdkScreens.await;
import static com.zalsabex.cdk.CdkScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.optimize.StandInBackend;
import com.zalsabex.cdk.adapter.CDKExchangePageAdapter;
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
    /**
     * JUnit rules must be public fields; the rule supplies user() and state() to the helper and
     * the tests.
     */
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

    /**
     * Adds one exchange owned by the rule's user, paid with 100 diamonds; skinId 2 selects the
     * item whose name the record row shows.
     */
    private void exchanged(int id, String cdkKey) {
        State.Exchange e = new State.Exchange();
        e.id = id;
        e.userId = backend.user().id;
        e.skinId = 2;
        e.paidWith = "diamond";
        e.cost = 100;
        e.cdkKey = cdkKey;
        backend.state().exchanges.add(e);
    }

    @Test
    public void recordShowsItsKeyAndReopensIt() throws Exception {
        exchanged(1, "HPJY-6WQT-3MZK-8YDF");
        CDKExchangeRecordActivity activity = Robolectric.setupActivity(CDKExchangeRecordActivity.class);
        // One child, matching the one seeded exchange.
        await(() -> activity.viewDataBinding.exchangeRecordRecyclerview.getChildCount() == 1);
        View row = activity.viewDataBinding.exchangeRecordRecyclerview.getChildAt(0);
        assertNotNull(text(row, "和平精英 载具皮肤CDKey"));
        assertNotNull(text(row, "HPJY-6WQT-3MZK-8YDF"));

        ((MallCdkExchangeRecordItemLayoutBinding) DataBindingUtil.getBinding(row)).ivWechat.performClick();
        // The tap adds the dialog by a commit, so each turn looks the fragment up again and also
        // needs its view to show the same key.
        await(() -> {
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("cdkExchange");
            return dialog != null && dialog.getView() != null && text(dialog.getView(), "HPJY-6WQT-3MZK-8YDF") != null;
        });
    }

    /** A row that scrolling hands to another record shows that record's key alone. */
    @Test
    public void aRecycledRowShowsOnlyItsNewRecordsKey() throws Exception {
        exchanged(1, "HPJY-6WQT-3MZK-8YDF");
        exchanged(2, "HPJY-2RTP-9KXC-4NBV");
        CDKExchangeRecordActivity activity = Robolectric.setupActivity(CDKExchangeRecordActivity.class);
        RecyclerView list = activity.viewDataBinding.exchangeRecordRecyclerview;
        await(() -> list.getChildCount() == 2);
        CDKExchangePageAdapter adapter = (CDKExchangePageAdapter) list.getAdapter();
        // Takes the holder already bound to record 0 and binds it to record 1 directly, as a
        // scroll does when it reuses a row.
        BaseViewHolder holder = (BaseViewHolder) list.findViewHolderForAdapterPosition(0);
        View row = holder.itemView;
        // The first key is read before the rebind, because the last assert needs the key the row
        // showed before.
        String first = adapter.getData().get(0).getCdKeys().get(0);
        adapter.onBindViewHolder(holder, 1);
        assertNotNull(text(row, adapter.getData().get(1).getCdKeys().get(0)));
        // The old key must be gone, not merely joined by the new one.
        assertNull(text(row, first));
    }
}
