package com.obvadex.lucklottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.drouter.ARouteHelper;
import com.obvadex.dialog.AdStartActivity;
import com.obvadex.optimize.AnalyticsAgent;
import com.obvadex.lucklottery.databinding.LuckFragmentLayoutBinding;
import com.obvadex.lucklottery.ui.LuckFragment;
import com.obvadex.lucklottery.ui.LuckOowFragment;
import com.obvadex.lucklottery.view.dialog.LuckLotteryDialog;
import com.obvadex.lucklottery.view.dialog.LuckLotteryRuleDialog;
import com.obvadex.optimize.AdSdkManager;
import com.obvadex.optimize.InitManager;
import com.obvadex.optimize.NewsManager;
import com.obvadex.optimize.ParamsBuilder;
import com.obvadex.optimize.ProductConfig;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.SpHelper;
import com.obvadex.optimize.StandInBackend;
import com.obvadex.sdk.plugin.news.ui.NewsActivity;
import com.obvadex.video.VideoActivity;
import com.synevia.main.ui.AppRun;
import com.synevia.main.ui.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.State;
import backend.Wheel;

/** The wheel page and its tasks, opened as the mall's lucky-wheel button opens it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LuckLotteryTest {
    @Rule
    public final StandInBackend backend = new StandInBackend();

    ActivityController<LuckLotteryActivity> controller;
    LuckLotteryActivity activity;
    LuckFragment fragment;
    LuckFragmentLayoutBinding page;

    @Before
    public void reset() {
        LuckFragment.lastClickTime = 0;
        // frames only when the test moves the clock: the win list scrolls for ever
        ShadowChoreographer.setPaused(true);
    }

    /** Closes the page, so that its banner timer stops. */
    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Waits for done, moving the main looper's clock on 20 ms at a time. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens /llottery/LuckLotteryActivity and waits for the wheel. */
    void open() throws Exception {
        RouteProvider.getInstance().build("/llottery/LuckLotteryActivity").navigation();
        controller = Robolectric.buildActivity(LuckLotteryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        activity = controller.get();
        fragment = (LuckFragment) activity.getSupportFragmentManager().findFragmentById(R.id.luck_lottery_container);
        page = fragment.mDataBinding;
        await(() -> page.lotteryText.getText().length() > 0);
    }

    Wheel wheel() {
        return backend.state().wheel;
    }

    /** Only prize i of set 0 can be drawn. */
    void only(int i) {
        for (int j = 0; j < wheel().sets.get(0).size(); j++) {
            wheel().sets.get(0).get(j).weight = j == i ? 1 : 0;
        }
    }

    /** Taps the draw button, lets the wheel spin out and returns the prize dialog. */
    LuckLotteryDialog draw() throws Exception {
        int draws = wheel().draws.size();
        page.lotteryBtn.performClick();
        await(() -> wheel().draws.size() > draws
                && activity.getSupportFragmentManager().findFragmentByTag("LuckLotteryDialog") != null);
        return (LuckLotteryDialog) activity.getSupportFragmentManager().findFragmentByTag("LuckLotteryDialog");
    }

    static String text(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i)).getText().toString();
    }

    @Test
    public void theMallRouteOpensTheWheelPage() throws Exception {
        open();
        assertTrue(fragment.isResumed());
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.luck_lottery_oow_fragment) instanceof LuckOowFragment);
    }

    /** Win list, banner and wheel come from the stand-in; the first draws are free. */
    @Test
    public void thePageShowsWinnersNoticesAndThePrizes() throws Exception {
        open();
        await(() -> page.rv.getChildCount() > 0 && page.rvBanner.getChildCount() > 0);
        assertEquals("玩家139****0003抽中了海之征途", text(page.rv, 0));
        assertTrue(wheel().notices.contains(text(page.rvBanner, 0)));
        assertEquals("[金币, 活跃, 钻石, 皮肤, 再来一次, 未抽中, ]", page.bigRoulette.getAttributes().toString());
        assertEquals("本次抽奖免费", page.lotteryText.getText().toString());
    }

    /** A paid draw takes the coins the button shows and the wheel stops on the prize drawn. */
    @Test
    public void aPaidDrawCostsWhatTheButtonSays() throws Exception {
        wheel().freeDraws = 0;
        wheel().videoDraws = 0;
        only(2);
        open();
        assertEquals("消耗20金币抽奖", page.lotteryText.getText().toString());
        LuckLotteryDialog dialog = draw();
        assertEquals("钻石", page.bigRoulette.getContentDescription());
        assertEquals("获得5钻石", dialog.dataBinding.luckLotteryNum.getText().toString());
        assertEquals(480, backend.user().score);
        assertEquals(25, backend.user().diamond);
        assertEquals(20, wheel().draws.get(2).cost);
    }

    /** With fewer coins than a draw costs nothing is drawn and the user is told why. */
    @Test
    public void aDrawWithTooFewCoinsIsRefused() throws Exception {
        wheel().freeDraws = 0;
        wheel().videoDraws = 0;
        backend.user().score = 10;
        open();
        page.lotteryBtn.performClick();
        await(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, wheel().draws.size());
        assertEquals(10, backend.user().score);
        assertEquals(false, fragment.mViewModel.getIsLotteryIng());
        assertEquals("消耗20金币抽奖", page.lotteryText.getText().toString());
    }

    /** A prize drawn that the wheel shown no longer holds spins nothing and leaves the button working. */
    @Test
    public void aPrizeOffTheWheelLeavesTheButtonWorking() throws Exception {
        only(3);
        open();
        wheel().sets.get(0).get(3).skinInfo.id = 1;
        page.lotteryBtn.performClick();
        await(() -> wheel().draws.size() == 3);
        StandInBackend.settle();
        assertFalse(fragment.mViewModel.getIsLotteryIng());
    }

    /** Spend type 2 plays a reward video, then draws for free. */
    @Test
    public void aVideoDrawFollowsTheRewardVideo() throws Exception {
        AdSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_SECRET");
        wheel().freeDraws = 0;
        only(5);
        open();
        assertEquals("免费获得抽奖机会", page.lotteryText.getText().toString());
        page.lotteryBtn.performClick();
        await(() -> wheel().draws.size() == 3);
        assertEquals(2, wheel().draws.get(2).spendType);
        assertEquals(500, backend.user().score);
    }

    /** The dialog shows the prize and the next draw's cost; "again" draws once more. */
    @Test
    public void thePrizeDialogShowsThePrizeAndDrawsAgain() throws Exception {
        wheel().freeDraws = 1;
        wheel().videoDraws = 0;
        only(0);
        open();
        LuckLotteryDialog dialog = draw();
        assertEquals("金币", page.bigRoulette.getContentDescription());
        assertEquals("获得100金币", dialog.dataBinding.luckLotteryNum.getText().toString());
        assertEquals("消耗20金币", dialog.dataBinding.luckLotteryNextNum.getText().toString());
        LuckFragment.lastClickTime = 0;
        dialog.dataBinding.luckLotteryAgainBtn.performClick();
        await(() -> wheel().draws.size() == 4);
        assertEquals(600 - 20 + 100, backend.user().score);
    }

    /** The rules show over the page; closing them shows an interstitial. */
    @Test
    public void theRulesButtonShowsTheRulesAndClosesIntoAnInterstitial() throws Exception {
        AdSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_SECRET");
        open();
        page.luckRuleBtn.performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("LuckLotteryRuleDialog") != null);
        LuckLotteryRuleDialog rules = (LuckLotteryRuleDialog) activity.getSupportFragmentManager().findFragmentByTag("LuckLotteryRuleDialog");
        assertTrue(Screen.of(rules.dataBinding.getRoot()).get(0).equals("活动规则"));
        await(() -> rules.dataBinding.ivClose.getVisibility() == View.VISIBLE);
        rules.dataBinding.ivClose.performClick();
        await(() -> !rules.isAdded() && Screen.of(activity).contains("插屏广告 YOUR_INTERSTITIAL_ID"));
    }

    @Test
    public void changeShowsTheNextPrizeSet() throws Exception {
        open();
        int events = AnalyticsAgent.getEvents().size();
        page.luckChangeBtn.performClick();
        await(() -> page.bigRoulette.getAttributes().contains("CDKey"));
        assertEquals(1, (int) wheel().setOf.get(backend.user().id));
        assertEquals("luck_draw_change", AnalyticsAgent.getEvents().get(events).id);
    }
    /** The task row named name, null while the list does not show it. */
    View row(String name) {
        LuckOowFragment tasks = (LuckOowFragment) activity.getSupportFragmentManager().findFragmentById(R.id.luck_lottery_oow_fragment);
        RecyclerView rv = tasks == null ? null : tasks.mDataBinding.luckLotteryOowRv;
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            if (name.equals(((TextView) rv.getChildAt(i).findViewById(R.id.luck_oow_item_name)).getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** The row, once both loads of the list (first visible, resume) have been laid out. */
    View task(String name) throws Exception {
        await(() -> row(name) != null);
        StandInBackend.settle();
        await(() -> ((RecyclerView) row(name).getParent()).getChildAdapterPosition(row(name)) >= 0);
        return row(name);
    }

    String button(String name) {
        View row = row(name);
        return row == null ? null : ((TextView) row.findViewById(R.id.luck_oow_item_btn)).getText().toString();
    }

    Intent opened;

    /** Taps the task row; the events it reported, the routes it found missing and the page it opened. */
    String tap(String name) throws Exception {
        ShadowLog.clear();
        int mark = AnalyticsAgent.getEvents().size();
        task(name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder seen = new StringBuilder(AnalyticsAgent.getEvents().subList(mark, AnalyticsAgent.getEvents().size()).toString());
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("ARouter")) {
            seen.append(' ').append(log.msg.replaceAll(".*\\[(.*)]", "$1"));
        }
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (opened != null) {
            seen.append(' ').append(opened.getComponent().getClassName().replaceAll(".*\\.", "")).append(' ').append(opened.getStringExtra("url"));
        }
        return seen.toString();
    }

    State.Task seed(String name) {
        return backend.state().tasks.stream().filter(t -> name.equals(t.name)).findFirst().get();
    }

    String me() {
        return backend.user().id;
    }

    @Test
    public void theTaskListShowsTheDrawChanceTasks() throws Exception {
        open();
        task("填写邀请码");
        assertEquals("去完成", button("看视频得抽奖机会"));
        assertEquals("去完成", button("填写邀请码"));
    }

    /** A task done but not taken is claimed with a tap and gives a draw chance. */
    @Test
    public void aFinishedTaskIsClaimed() throws Exception {
        seed("每日签到").doneBy.add(me());
        open();
        task("每日签到").performClick();
        await(() -> "已完成".equals(button("每日签到")));
        assertEquals(1, (int) wheel().chances.get(me()));
    }

    /** The reward-video task plays a video through the dialog service; its reward records and claims it. */
    @Test
    public void theVideoTaskIsRecordedAndClaimedAfterTheVideo() throws Exception {
        AdSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_SECRET");
        open();
        int mark = AnalyticsAgent.getEvents().size();
        task("看视频得抽奖机会").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("luck_draw_video", AnalyticsAgent.getEvents().get(mark).id);
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(AdStartActivity.class, video).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7)); // the user watches to the end
        await(() -> seed("看视频得抽奖机会").collectedBy.contains(me()));
        assertEquals("[10001]", seed("看视频得抽奖机会").doneBy.toString());
        assertEquals(1, (int) wheel().chances.get(me()));
        await(() -> "去完成".equals(button("看视频得抽奖机会")));
    }

    @Test
    public void linkAndInviteTasksOpenTheWebPage() throws Exception {
        open();
        assertEquals("[] WebViewObjActivity https://web.example/activity/index.html", tap("浏览活动页"));
        assertEquals("[luck_draw_share, INVITE_FRIENDS] WebViewObjActivity https://web.example/invite/index.html#/invitation", tap("邀请好友"));
    }

    /**
     * After a later launch of the app (which starts the news SDK), the news page shows the stand-in's
     * channels and the first one's rows with the feed's ads, and appends the feed's next page when scrolled
     * to the bottom; the video page opens on 视频.
     */
    @Test
    public void newsAndVideoTasksOpenTheirPages() throws Exception {
        InitManager.get(RuntimeEnvironment.getApplication()).setInitialized(false); // as before the app's start
        NewsManager.instance = null;
        SpHelper.getInstance().getStore().putBoolean("main_agree_deal", true);
        ParamsBuilder.putBoolean("agreement_first", true);
        AppRun.start(AppRun.page(AppRun.launcherName()), null);
        for (int i = 3; i <= 11; i++) {
            backend.addNews("n" + i, "日报");
        }
        open();
        assertEquals("[NEWS] NewsActivity null", tap("看资讯"));
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, opened).setup().get();
        await(() -> Screen.of(news).contains("广告"));
        assertEquals("[推荐, 视频, 新赛季皮肤上线, 游戏日报, 周末活动预告, 游戏日报, 广告]",
                Screen.of((View) news.list.getParent()).subList(0, 7).toString());
        assertEquals(12, news.rows.size());
        news.list.scrollBy(0, 100_000);
        await(() -> news.rows.size() == 13);
        assertEquals("title n11", news.rows.get(12).getTitle());
        assertEquals("[VIDEO] VideoActivity null", tap("看小视频"));
        NewsActivity video = Robolectric.buildActivity(VideoActivity.class, opened).setup().get();
        await(() -> Screen.of(video).contains("五杀集锦"));
        assertEquals(1, video.tabs.getSelectedTabPosition());
        ProductConfig.getInstance().uid = "";
    }

    /** WeChat is bound to the user and the task recorded and claimed. */
    @Test
    public void bindingWeChatClaimsItsTask() throws Exception {
        open();
        tap("绑定微信"); // what it reports comes with the bind's answer, below
        await(() -> seed("绑定微信").collectedBy.contains(me()));
        assertTrue(backend.user().wechat.startsWith("wx-"));
        assertEquals("BIND_WECHAT", AnalyticsAgent.getEvents().get(AnalyticsAgent.getEvents().size() - 1).id);
        assertEquals(2, (int) wheel().chances.get(me()));
    }

    @Test
    public void theSignInTaskOpensTheSignInList() throws Exception {
        open();
        assertEquals("[luck_draw_register]", tap("每日签到"));
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("signInList") != null);
    }

    @Test
    public void theGuessTaskReportsItsLostRoute() throws Exception {
        open();
        assertEquals("[] /guess/GuessActivity", tap("猜词游戏"));
    }

    /** The invitation-code task opens the welfare item on the main page; its callback claims it. */
    @Test
    public void theInvitationCodeTaskGoesToTheMainPage() throws Exception {
        int[] opened = new int[1];
        ARouteHelper.bind("com.synevia.main.ui.MainActivity", new Object() {
            public void onWelfareItemView() {
                opened[0]++;
            }
        });
        open();
        tap("填写邀请码");
        ARouteHelper.unBind("com.synevia.main.ui.MainActivity");
        assertEquals(1, opened[0]);
        ARouteHelper.invoke("com.obvadex.lucklottery.viewModel.LuckOowViewModel", "onScoreAdds", 0, 0, 1);
        await(() -> seed("填写邀请码").collectedBy.contains(me()));
    }
}
