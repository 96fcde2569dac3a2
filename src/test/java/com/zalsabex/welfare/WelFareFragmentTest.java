/*
 * Tests the welfare page by building it from its route and adding it to a bare activity, with the
 * backend rule supplying the data. Each test calls open() first, then acts through clicks or taps
 * and polls with await(), which also runs the main looper so that responses and posted work take
 * effect. Assertions read both the views and the backend state through backend.state() and user().
 * A test can therefore change the state before open() or between steps. Dialogs and toasts are
 * read through Robolectric's shadow classes.
 */
package com.zalsabex.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import backend.State;

import com.obvadex.optimize.AdSdkManager;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.StandInBackend;
import com.obvadex.optimize.ToastUtils;
import com.synevia.main.ui.Screen;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The welfare page from its route, hosted in an activity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WelFareFragmentTest {
    /**
     * JUnit makes a new test object for each test method, so each test gets its own rule instance;
     * the seeded user shows 30 active points and 500 coins, as the first test asserts.
     */
    @Rule
    public final StandInBackend backend = new StandInBackend();

    /**
     * An empty activity whose only job is to hold the fragment in its content view.
     */
    public static class Host extends AppCompatActivity {
    }

    /**
     * Kept as the controller, not only the activity, so tests can drive the lifecycle, as in
     * pause().resume().
     */
    private ActivityController<Host> host;
    /**
     * Kept so tests can call setUserVisibleHint and read guideFinished on the same instance that
     * is shown.
     */
    private WelFareFragment page;

    @Before
    public void setUp() {
        // ToastUtils.toast is static and would otherwise carry over from the previous test.
        ToastUtils.toast = null;
        // as the splash does before the main page
        AdSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_SECRET");
    }

    /** Shows /welfare/Welfare in a new activity and waits for the balances. */
    private void open() throws InterruptedException {
        // setup() takes the activity through create, start and resume before the page is added.
        host = Robolectric.buildActivity(Host.class).setup();
        page = (WelFareFragment) RouteProvider.getInstance().build("/welfare/Welfare").navigation();
        // commitNow attaches the page at once, so its views can be looked up on the next line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Returns only once the coin text has its prefix and the rate text is filled, so the
        // balance and the rates have both arrived; calling open() again replaces host and page.
        await(() -> text(R.id.tv_user_score).startsWith("金币 ") && !text(R.id.tv_active_to_gold).isEmpty());
    }

    /**
     * Polls for up to 60 seconds. Each pass sleeps 10 ms of real time so background threads can
     * answer, then idles the main looper 20 ms so their posted callbacks run.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // A timeout fails here, so a condition that never came true cannot pass silently.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Throws if the id is missing from the activity or the view is not a TextView.
     */
    private String text(int id) {
        return ((TextView) host.get().findViewById(id)).getText().toString();
    }

    /**
     * Depth-first walk of the view tree for a TextView whose text matches exactly; contentEquals
     * compares the characters whether or not the text is styled.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private State.User user() {
        return backend.user();
    }

    /** The text of the newest dialog, waiting for one with that view. */
    private String dialogText(int id) throws InterruptedException {
        // Dialogs open only after an answer arrives, so this waits until the newest one is showing
        // and holds the view.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** The route gives the page: balances, rates, the shaking chest, the favourites grid and the banner. */
    @Test
    public void routeShowsBalancesRatesChestFavouritesAndBanner() throws Exception {
        open();
        assertEquals("活跃度 30", text(R.id.tv_user_active));
        assertEquals("金币 500", text(R.id.tv_user_score));
        assertEquals("10活跃度兑换100金币", text(R.id.tv_active_to_gold));
        assertEquals("200金币兑换10活跃度", text(R.id.tv_gold_to_active));
        // A non-null animation on the chest is the shaking; the chest test expects it to be
        // cleared once opened.
        assertNotNull(host.get().findViewById(R.id.rl_piece_treasure_chest).getAnimation());
        Fragment grid = host.get().getSupportFragmentManager().findFragmentByTag("collect_fragment");
        // The favourites fragment's view must sit directly inside my_ad_container.
        assertSame(host.get().findViewById(R.id.my_ad_container), grid.getView().getParent());
        await(() -> shows(grid.getView(), "海之征途"));
        await(() -> ((ViewGroup) host.get().findViewById(R.id.banner_rl)).getChildCount() == 1);
    }

    /** Every resume fetches balances and notices again. */
    @Test
    public void resumeRefreshesBalanceAndNotices() throws Exception {
        open();
        await(() -> text(R.id.tv_notice).contains("玩家138****0001兑换了海之征途"));
        // Changed straight in the backend, so only a new fetch on resume can bring 77 and the new
        // notice to the screen.
        user().active = 77;
        backend.state().notices.add("玩家137****0003兑换了星辰之子");
        host.pause().resume();
        await(() -> text(R.id.tv_user_active).equals("活跃度 77")
                && text(R.id.tv_notice).contains("玩家137****0003兑换了星辰之子"));
    }

    /** Opening the page records action 3 (source 0) for the user. */
    @Test
    public void openingThePageRecordsActionThree() throws Exception {
        open();
        // The action record is written by an asynchronous call, hence the wait before reading it.
        await(() -> !backend.state().welfare.records.isEmpty());
        State.ActionRecord record = backend.state().welfare.records.get(0);
        assertEquals(user().id, record.userId);
        assertEquals(3, record.type);
        assertEquals(0, record.source);
    }

    /** The chest opens once a day and gives its active points. */
    @Test
    public void chestOpensOnceADay() throws Exception {
        open();
        host.get().findViewById(R.id.rl_piece_treasure_chest).performClick();
        assertEquals("宝箱里有20活跃度", dialogText(R.id.tv_box_active));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open).performClick();
        assertEquals("获得20活跃度", dialogText(R.id.tv_award));
        // 30 active points plus the chest's 20 gives 50, on screen and in the backend.
        await(() -> text(R.id.tv_user_active).equals("活跃度 50"));
        assertEquals(50, user().active);
        assertNull(host.get().findViewById(R.id.rl_piece_treasure_chest).getAnimation());

        // A second click the same day is refused with a toast, not a dialog.
        host.get().findViewById(R.id.rl_piece_treasure_chest).performClick();
        await(() -> "今天的宝箱已经开过了，明天再来".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Active points to coins and back, at the rates shown; both balances change. */
    @Test
    public void exchangeBothWaysChangesBothBalances() throws Exception {
        open();
        // At 10 active points for 100 coins: 30 - 10 = 20 active points and 500 + 100 = 600 coins.
        host.get().findViewById(R.id.tv_active_to_gold).performClick();
        assertEquals("获得100金币", dialogText(R.id.tv_award));
        await(() -> text(R.id.tv_user_score).equals("金币 600"));
        assertEquals("活跃度 20", text(R.id.tv_user_active));
        assertEquals(20, user().active);
        assertEquals(600, user().score);

        // At 200 coins for 10 active points: 600 - 200 = 400 coins and 20 + 10 = 30 active points;
        // the newest score record holds -200.
        host.get().findViewById(R.id.tv_gold_to_active).performClick();
        await(() -> text(R.id.tv_user_score).equals("金币 400"));
        assertEquals("获得10活跃度", dialogText(R.id.tv_award));
        assertEquals("活跃度 30", text(R.id.tv_user_active));
        assertEquals(400, user().score);
        assertEquals(-200, backend.state().scoreRecords.get(backend.state().scoreRecords.size() - 1).score);
    }

    /** An exchange without enough active points is refused and changes nothing. */
    @Test
    public void exchangeWithoutEnoughActiveIsRefused() throws Exception {
        // Set before open() so the page loads 5, below the 10 an exchange needs.
        user().active = 5;
        open();
        host.get().findViewById(R.id.tv_active_to_gold).performClick();
        await(() -> "活跃度不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, user().active);
        assertEquals(500, user().score);
        assertEquals("活跃度 5", text(R.id.tv_user_active));
        // A refused exchange leaves no score record behind.
        assertTrue(backend.state().scoreRecords.isEmpty());
    }

    /** A chest claimed elsewhere after the check is refused with the stand-in's message. */
    @Test
    public void updateActiveRefusalIsShown() throws Exception {
        open();
        host.get().findViewById(R.id.rl_piece_treasure_chest).performClick();
        // Only waits for the chest dialog's open button; the returned text is not needed.
        dialogText(R.id.tv_open);
        // A type-4 record for today, written straight into the state, makes the backend refuse the
        // open that the page has already cleared.
        State.ActionRecord elsewhere = new State.ActionRecord();
        elsewhere.userId = user().id;
        elsewhere.type = 4;
        elsewhere.day = LocalDate.now().toString();
        backend.state().welfare.records.add(elsewhere);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open).performClick();
        await(() -> "今天的开宝箱已经领过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(30, user().active);
    }

    /** A welfare task's coins are taken, and its button then says it is done. */
    @Test
    public void taskScoreIsAddedOnce() throws Exception {
        open();
        ViewGroup list = host.get().findViewById(R.id.ll_task_list);
        await(() -> list.getChildCount() == 1);
        assertEquals("阅读资讯 +10金币", ((TextView) list.getChildAt(0).findViewById(R.id.tv_task_name)).getText().toString());
        TextView button = list.getChildAt(0).findViewById(R.id.tv_task_btn);
        assertEquals("领取", button.getText().toString());
        // The task's 10 coins take the balance from 500 to 510.
        button.performClick();
        await(() -> text(R.id.tv_user_score).equals("金币 510"));
        await(() -> "已领取".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_task_btn)).getText().toString()));
        // Once claimed, the button is disabled as well as relabelled.
        assertFalse(((TextView) list.getChildAt(0).findViewById(R.id.tv_task_btn)).isEnabled());
        assertEquals(510, user().score);
    }

    /** The integral-wall check shows the tasks not done yet. */
    @Test
    public void integralWallCheckShowsOpenTasks() throws Exception {
        open();
        // The text becomes visible only after the check answers.
        await(() -> host.get().findViewById(R.id.tv_integral_task).getVisibility() == View.VISIBLE);
        assertEquals("试玩任务1个，最多可赚200金币", text(R.id.tv_integral_task));
    }

    /** The page holds the integral list, and coming back to the page's tab reloads it. */
    @Test
    public void resumeReloadsTheIntegralList() throws Exception {
        open();
        await(() -> Screen.of(host.get()).contains("天气通"));
        // Renames the first app in the backend, so the new name can appear only after a reload.
        backend.state().integralWall.apps.get(0).name = "新闻头条";
        // Hiding and then showing the page stands for leaving its tab and coming back.
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        await(() -> Screen.of(host.get()).contains("新闻头条"));
    }

    /** A finger on the middle of view, after a frame lays out what changed. */
    private void tap(View view) {
        // Idling first lets a frame lay out views that the previous step changed, so their
        // positions are current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View decor = host.get().getWindow().getDecorView();
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events go to the decor view, not to the target, so any view drawn above it, such as
        // the guide, gets the touch first.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private String guide() {
        // Looked up in the decor view rather than the content view; null when no guide is shown.
        TextView tip = host.get().getWindow().getDecorView().findViewById(R.id.tv_guide_tip);
        return tip == null ? null : tip.getText().toString();
    }

    /** The guide chain star → chest → exchange → exchange back, each step once; taps do the job. */
    @Test
    public void guideChainRunsOnceAndItsTapsDoTheJobs() throws Exception {
        open();
        assertEquals("每天做任务攒活跃度，活跃度可以换金币", guide());
        // The first step takes a tap anywhere on the window.
        tap(host.get().getWindow().getDecorView());
        assertEquals("点这里开宝箱，每天一次", guide());
        tap(host.get().findViewById(R.id.rl_piece_treasure_chest));
        assertEquals("活跃度可以兑换金币", guide());
        assertEquals("宝箱里有20活跃度", dialogText(R.id.tv_box_active));
        tap(host.get().findViewById(R.id.tv_active_to_gold));
        assertEquals("金币也能换回活跃度", guide());
        // The exchange runs asynchronously, so the test waits for the backend balance before the
        // next tap.
        await(() -> user().score == 600);
        tap(host.get().findViewById(R.id.tv_gold_to_active));
        // After the fourth step the guide is gone and the page marks it finished.
        assertNull(guide());
        await(() -> user().score == 400);
        assertTrue(page.guideFinished);

        // A new page in a new activity shows no guide, so the finished state outlives one page
        // instance.
        open();
        assertNull(guide());
    }
}
