/*
 * Hosts CDKFragment inside CDKActivity on a 360 by 800 dp screen against StandInBackend and tests
 * the tab end to end. It covers the item list, newcomer diamonds, reloading the balance, exchanges
 * with a first-exchange bonus, both refusal dialogs, the merch gift's web page, the diamonds
 * video, the get-diamonds dialog across recreation, the guide overlay and order recording. Each
 * test sets the user's diamonds and active points, opens the page, waits for four items, the quota
 * and row 3, then checks both the screen and the backend state. exchange calls freshClicks before
 * every tap so the shared click guard lets it through.
 */
package com.zalsabex.cdk.ui;

import static com.zalsabex.cdk.CdkScreens.rewardsDialog;
import static com.zalsabex.cdk.CdkScreens.serviceDialog;
import static com.zalsabex.cdk.CdkScreens.await;
import static com.zalsabex.cdk.CdkScreens.freshClicks;
import static com.zalsabex.cdk.CdkScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import backend.State;

import com.obvadex.dialog.AdStartActivity;
import com.obvadex.dialog.cdk.GetDiamondDialog;
import com.obvadex.optimize.AdSdkManager;
import com.obvadex.optimize.StandInBackend;
import com.obvadex.optimize.UserQuotaManager;
import com.zalsabex.mall.R;
import com.zalsabex.mall.databinding.MallCdkAdapterItemLayoutBinding;
import com.zalsabex.mall.databinding.MallCdkExchangeSuccessDialogBinding;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The CDK tab (route /home/cdk, hosted as the mall's CDK entry hosts it) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CDKFragmentTest {
    @Rule
    public StandInBackend backend = new StandInBackend();

    private ActivityController<CDKActivity> controller;
    private CDKFragment page;
    private State.User user;

    @Before
    public void setUp() {
        // The click guard and the quota are static, so they are cleared here to keep an earlier
        // test's last click and balance from carrying over.
        freshClicks();
        UserQuotaManager.sharedQuota = null;
        user = backend.user();
        // Clears each item's image, so every row is bound without one.
        for (State.CdkItem item : backend.state().cdk.items) {
            item.skinImg = null;
        }
    }

    /** A user who already had the newcomer diamonds opens the page. */
    private void open(int diamonds, int active) throws InterruptedException {
        // Marks the user as already welcomed, so no newcomer diamonds are paid and the balance
        // stays at the value the test set.
        backend.state().cdk.welcomed.add(user.id);
        openAsIs(diamonds, active);
    }

    private void openAsIs(int diamonds, int active) throws InterruptedException {
        user.diamond = diamonds;
        user.active = active;
        // setup takes the activity through create, start and resume, which places the fragment in
        // cdk_fragment_container.
        controller = Robolectric.buildActivity(CDKActivity.class).setup();
        page = (CDKFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.cdk_fragment_container);
        // Waits for all four items, the quota bound to the header, and the holder of row 3, which
        // is the last row to get one.
        await(() -> page.listAdapter != null && page.listAdapter.getData().size() == 4
                && page.viewDataBinding.getUserQuotaBean() != null && row(3) != null);
    }

    private MallCdkAdapterItemLayoutBinding row(int position) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
                page.viewDataBinding.cdkRecyclerview.findViewHolderForAdapterPosition(position);
        // Null until the row has a holder, so await conditions can poll it.
        return holder == null ? null : DataBindingUtil.getBinding(holder.itemView);
    }

    private String balance() {
        return page.viewDataBinding.includeOne.tvCdkDiamond.getText().toString();
    }

    private MallCdkExchangeSuccessDialogBinding exchangeDialog() {
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("cdkExchange");
        // Null both before the dialog is added and after it closes, which the close check in the
        // exchange test depends on.
        return dialog == null || dialog.getView() == null ? null : DataBindingUtil.getBinding(dialog.getView());
    }

    private Intent webPage() {
        // peek leaves the intent queued, so await can call this on every turn.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    private void exchange(int position) {
        freshClicks();
        row(position).tvCdkItemBtn.performClick();
    }

    @Test
    public void firstVisitListsItemsByWeightAndPaysNewcomerDiamonds() throws Exception {
        // openAsIs leaves the user unwelcomed, so the first visit pays the 50 newcomer diamonds:
        // 20 + 50 = 70.
        openAsIs(20, 30);
        assertEquals("王者荣耀 限定皮肤CDKey", row(0).tvCdkItemName.getText().toString());
        assertEquals("60钻石", row(0).tvCdkItemDiamond.getText().toString());
        assertEquals("需要活跃度20", row(0).tvCdkItemActive.getText().toString());
        assertEquals("英雄手办周边礼包", row(3).tvCdkItemName.getText().toString());
        assertEquals("看视频领20钻石", page.viewDataBinding.includeOne.tvCdkGetDiamond.getText().toString());
        await(() -> balance().equals("我的钻石：70"));
        assertEquals(70, user.diamond);
        assertTrue(backend.state().cdk.welcomed.contains(user.id));
        assertEquals("免费赠送您50钻石", rewardsDialog(controller.get()).dataBinding.tvContent.getText().toString());
    }

    @Test
    public void balanceIsReloadedEachTimeThePageShows() throws Exception {
        open(40, 30);
        assertEquals("我的钻石：40", balance());
        user.diamond = 95;
        // Pausing and resuming shows the page again, and the balance must follow the 95 the
        // backend now holds.
        controller.pause().resume();
        await(() -> balance().equals("我的钻石：95"));
    }

    @Test
    public void exchangeHandsOutKeyFirstOneWithBonusThenWithout() throws Exception {
        // 200 diamonds and 100 active points clear item 0's price of 60 diamonds and its need of
        // 20 active points.
        open(200, 100);
        exchange(0);
        await(() -> exchangeDialog() != null && exchangeDialog().exchangeRecyclerView.getChildCount() == 1);
        assertNotNull(text(exchangeDialog().getRoot(), "WZRY-8F3K-2QXM-7TLD"));
        assertEquals("https://cdk.example/redeem", exchangeDialog().includeOne.tvContent.getText().toString());
        await(() -> balance().equals("我的钻石：170")); // 200 - 60 + 30 first-exchange bonus
        assertEquals("WZRY-8F3K-2QXM-7TLD", backend.state().exchanges.get(0).cdkKey);
        assertEquals(user.id, backend.state().cdkKeys.get(0).userId);

        exchangeDialog().ivClose.performClick();
        await(() -> exchangeDialog() == null);
        // Closing the key dialog brings up the bonus dialog for the 30 diamonds paid with the
        // first exchange.
        assertEquals("额外赠送您30钻石", rewardsDialog(controller.get()).dataBinding.tvContentTwo.getText().toString());
        rewardsDialog(controller.get()).dataBinding.ivBtn.performClick();
        exchange(0);
        await(() -> exchangeDialog() != null && text(exchangeDialog().getRoot(), "WZRY-4NPA-9VCE-1HRB") != null);
        // 170 - 60 = 110: the second exchange pays no bonus.
        await(() -> balance().equals("我的钻石：110"));
        assertEquals(2, backend.state().exchanges.size());
    }

    @Test
    public void tooFewDiamondsOffersDiamondsAndExchangesNothing() throws Exception {
        // 50 diamonds is below the 60 price, so the diamonds dialog opens and no exchange or
        // charge is made.
        open(50, 100);
        exchange(0);
        await(() -> serviceDialog(controller.get(), "lockDiamond") != null);
        assertNull(exchangeDialog());
        assertTrue(backend.state().exchanges.isEmpty());
        assertEquals(50, user.diamond);
    }

    @Test
    public void tooFewActivePointsExchangesNothing() throws Exception {
        // 10 active points is below the 20 needed, so the failure dialog opens and the diamonds
        // are untouched.
        open(200, 10);
        exchange(0);
        await(() -> serviceDialog(controller.get(), "exchangeFailure") != null);
        assertNull(exchangeDialog());
        assertTrue(backend.state().exchanges.isEmpty());
        assertEquals(200, user.diamond);
    }

    @Test
    public void merchGiftGoesToTheWebPageWithoutAKey() throws Exception {
        // Row 3 is the merch gift, which opens a web page carrying its skinId instead of handing
        // out a key.
        open(500, 100);
        exchange(3);
        await(() -> webPage() != null);
        assertEquals("&skinId=4", webPage().getStringExtra("parameter"));
        assertNull(exchangeDialog());
        assertTrue(backend.state().exchanges.isEmpty());
    }

    @Test
    public void getDiamondsVideoCreditsItsDiamonds() throws Exception {
        // The ad SDK is initialized so the video page can play.
        AdSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_SECRET");
        open(40, 30);
        // as the dialog service shows it for getDiamonds {26, playVideoReward 20, 60 - 40, activity}
        GetDiamondDialog.showDialog(20, 20, controller.get());
        await(() -> controller.get().getSupportFragmentManager().findFragmentByTag("getDiamond") != null);
        GetDiamondDialog dialog = (GetDiamondDialog) controller.get().getSupportFragmentManager().findFragmentByTag("getDiamond");
        assertEquals("现在即可兑换各种游戏CDKey", dialog.dataBinding.tvContentBody.getText().toString());
        dialog.dataBinding.ivBtn.performClick();
        Intent video = shadowOf(controller.get()).getNextStartedActivity();
        // The started intent is only queued, so the video page is built from it.
        Robolectric.buildActivity(AdStartActivity.class, video).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7)); // the user watches to the end
        // 40 + 20 reward = 60.
        await(() -> balance().equals("我的钻石：60"));
        assertEquals(60, user.diamond);
    }

    @Test
    public void getDiamondsDialogKeepsItsCountsWhenTheScreenTurns() throws Exception {
        open(40, 30);
        // The body subtracts the reward from the second count: 60 - 20 = 40 more diamonds; with
        // (20, 20) it reaches 0, and the body then says the user can exchange now.
        GetDiamondDialog.showDialog(20, 60, controller.get());
        await(() -> controller.get().getSupportFragmentManager().findFragmentByTag("getDiamond") != null);
        // recreate rebuilds the activity, and the fragment manager restores the dialog, so the
        // fragment has to be looked up again.
        controller.recreate();
        GetDiamondDialog dialog = (GetDiamondDialog) controller.get().getSupportFragmentManager().findFragmentByTag("getDiamond");
        await(() -> dialog.dataBinding != null);
        assertEquals("恭喜您获得20钻石", dialog.dataBinding.tvContentTiele.getText().toString());
        assertEquals("再获得40个钻石即可兑换\n游戏CDKey", dialog.dataBinding.tvContentBody.getText().toString());
        dialog.dataBinding.ivBtn.performClick();
        Intent video = shadowOf(controller.get()).getNextStartedActivity();
        // The video intent carries business type 26 and the 40 still needed as extra b.
        assertEquals(26, video.getIntExtra("businessType", 0));
        assertEquals(40, video.getIntExtra("b", 0));
    }

    @Test
    public void guidesPointAtGetDiamondsThenAtTheExchangeButton() throws Exception {
        open(40, 30);
        View decor = controller.get().getWindow().getDecorView();
        // Waits until the first guide step is laid out with a width, so the touch coordinates
        // below are real.
        await(() -> text(decor, "看视频领钻石，钻石可以兑换游戏CDKey").getWidth() > 0);
        View bar = page.viewDataBinding.includeOne.rlCdkGetDiamond;
        int[] at = new int[2];
        // The center of the get-diamonds bar in window coordinates; the touch goes through the
        // decor view so the guide overlay receives it first.
        bar.getLocationInWindow(at);
        float x = at[0] + bar.getWidth() / 2f;
        float y = at[1] + bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // One tap both opens the diamonds dialog and moves the guide on to its second step.
        assertNotNull(serviceDialog(controller.get(), "getDiamond"));
        assertNull(text(decor, "看视频领钻石，钻石可以兑换游戏CDKey"));
        assertNotNull(text(decor, "钻石够了就能兑换CDKey"));
        text(decor, "知道了").performClick();
        assertNull(text(decor, "钻石够了就能兑换CDKey"));
    }

    @Test
    public void payOrderIsRecorded() throws Exception {
        open(40, 30);
        // Sends a payment order through the view model; the backend must record it with the ids,
        // price and user given.
        page.viewModel.payOrder("T1001", "wx-77", 600, "cp-5");
        await(() -> backend.state().cdk.orders.size() == 1);
        State.Order order = backend.state().cdk.orders.get(0);
        assertEquals("wx-77", order.wechatOrderId);
        assertEquals(600, order.goodsPrice);
        assertEquals(user.id, order.userId);
    }
}
