/*
 * Robolectric tests for the integral task list page, opened through the router inside a
 * FragmentActivity and run against the StandInBackend rule, whose state (trial apps, reports,
 * deep-task progress, video countdown, the user's active points) the tests both prepare and
 * inspect. Every test calls open() first, which waits until both lists have rendered; pausing and
 * resuming the ActivityController stands for leaving and coming back to the page, which makes it
 * reload. Screen reads the visible texts of a view tree in order, and FakeBackend.await polls a
 * condition because backend answers arrive asynchronously. close() destroys the activity and signs
 * out after each test.
 */
package com.obvadex.module.integral.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.IntegralWall;

import com.dn.projectb.integralactivity.IntegralDetailActivity;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.dialog.AdStartActivity;
import com.obvadex.integral.IntegralWallTest;
import com.obvadex.module.integral.list.bean.IntegralActiveDto;
import com.obvadex.module.integral.list.controller.IntegralListController;
import com.obvadex.optimize.AdSdkManager;
import com.obvadex.optimize.FakeBackend;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.StandInBackend;
import com.synevia.main.ui.Screen;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The integral task list (route /IntegralList/integrallist) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class IntegralListFragmentTest {
    /**
     * A fresh backend per test; tests change its state directly, and the page sees the change on
     * its next load.
     */
    @Rule
    public final StandInBackend backend = new StandInBackend();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept as a controller, not just the activity, so tests can drive pause and resume and close()
     * can destroy it.
     */
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    /** Closes the page (its view model leaves the router) and signs out. */
    @After
    public void close() {
        // Assumes open() has run; every test here calls it, otherwise controller would still be
        // null.
        controller.pause().stop().destroy();
        LoginHelp.getInstance().setUserInfoBean(null);
    }

    private IntegralWall wall() {
        return backend.state().integralWall;
    }

    /** The page as the router gives it, once both its lists are in. */
    private void open() throws Exception {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        Fragment page = (Fragment) RouteProvider.getInstance().build("/IntegralList/integrallist").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Waits for text from both lists, the deep-task button and the XianWan row, so the page
        // counts as open only when both loads have finished.
        FakeBackend.await(() -> Screen.of(activity).containsAll(List.of("领取任务", "闲玩：更多试玩任务")));
    }

    private void await(String text) throws Exception {
        FakeBackend.await(() -> Screen.of(activity).contains(text));
    }

    /** Taps the list row showing the text. */
    private void tapRow(String text) {
        // getChildCount only covers rows the RecyclerView has laid out, so a row is reachable only
        // if it fits on the tall test screen; every matching row is clicked, not just the first.
        RecyclerView rv = activity.findViewById(R.id.rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Screen.of(rv.getChildAt(i)).contains(text)) {
                rv.getChildAt(i).performClick();
            }
        }
    }

    /** Trials, deep tasks and the XianWan row; coming back to the page reloads them. */
    @Test
    public void listShowsTheTasksAndReloadsOnResume() throws Exception {
        open();
        // The expected list fixes the row order: the how-to row, two trial apps with reward and
        // button, two deep tasks with reward, remaining count and take button, then the XianWan
        // row.
        assertEquals("[玩法说明, 天气通, +50, 下载并试玩2分钟, 下载试玩, 小说阅读, +30, 下载并阅读一章, 下载试玩, "
                        + "注册并绑定手机, +300, 剩余20, 领取任务, 关注公众号, +100, 剩余50, 领取任务, 闲玩：更多试玩任务]",
                Screen.of(activity).toString());
        // Renames the second trial app in the backend only; the page shows the new name after the
        // pause/resume reload, which the await then waits for.
        wall().apps.get(1).name = "新闻头条";
        controller.pause().resume();
        await("新闻头条");
    }

    /** After coming back to the page, an active-task result rebuilds the list once. */
    @Test
    public void anActiveTaskResultRebuildsTheListOnce() throws Exception {
        open();
        controller.pause().resume();
        IntegralListFragment page = (IntegralListFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // One-element array so the anonymous controller below can increment the count.
        int[] builds = {0};
        page.controller = new IntegralListController() {
            @Override
            public void setIntegralActiveDto(IntegralActiveDto dto) {
                builds[0]++;
            }
        };
        // Posting the LiveData its own current value re-notifies its observers; expecting exactly
        // one call to the swapped-in controller checks that the resume did not leave a second
        // observer forwarding the same result.
        page.mViewModel.getMutaLiveData().setValue(page.mViewModel.getMutaLiveData().getValue());
        assertEquals(1, builds[0]);
    }

    /** An installed app opens and is reported opened; back on the page its reward is taken and shown. */
    @Test
    public void triedAppIsOpenedThenItsRewardIsTaken() throws Exception {
        // Marks the trial package as installed, so its row offers 去试玩 and launches the app instead
        // of downloading it.
        IntegralWallTest.install("com.example.trial.weather");
        open();
        tapRow("去试玩");
        assertEquals("com.example.trial.weather", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("请试玩两分钟后领取奖励", ShadowToast.getTextOfLatestToast());
        // Waits until exactly one report with status 5 has reached the backend after the app was
        // opened.
        FakeBackend.await(() -> wall().reports.size() == 1 && wall().reports.get(0).status == 5);
        controller.pause().resume();
        await("领取奖励");
        tapRow("领取奖励");
        FakeBackend.await(() -> Screen.of(activity).contains("恭喜获得活跃度") && !Screen.of(activity).contains("天气通"));
        assertTrue(Screen.of(activity).contains("50"));
        // The user starts at 30 active points and the 天气通 trial is worth +50, so 80 is expected
        // once the reward is taken and the row is gone.
        assertEquals(30 + 50, backend.user().active);
    }

    /** With no trials the video row shows; a watched video counts, then videos wait for the countdown. */
    @Test
    public void watchedVideoCountsThenWaitsForTheCountdown() throws Exception {
        // With no trial apps the list shows the video row; a 3-second countdown is set so the wait
        // after a watched video is short.
        wall().apps.clear();
        wall().videoCountdown = 3;
        // The video row starts an ad, so the ad SDK has to be initialised before the page opens.
        AdSdkManager.getInstance().init(app, "YOUR_APP_ID", "YOUR_APP_SECRET");
        open();
        assertTrue(Screen.of(activity).containsAll(List.of("看视频赚奖励", "已完成 0/5")));
        Screen.click(activity, "去观看");
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(33, video.getIntExtra("businessType", 0));
        Robolectric.buildActivity(AdStartActivity.class, video).setup();
        // Advancing the main looper 7 seconds lets the ad page play to the end and report the view
        // back to the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7)); // watched to the end
        FakeBackend.await(() -> Screen.of(activity).containsAll(List.of("已完成 1/5", "2秒后可看")));
        // Watching one video adds 10 to the starting 30 points.
        assertEquals(30 + 10, backend.user().active);
        Screen.click(activity, "2秒后可看");
        // While the countdown label shows, tapping the row starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Waits for the countdown to run out and the row to return to 去观看.
        await("去观看");
    }

    /** Taking a deep task opens its detail page. */
    @Test
    public void takingADeepTaskOpensItsDetail() throws Exception {
        open();
        tapRow("注册并绑定手机");
        // Taking the task goes through the backend first, so this polls for a started activity;
        // peek leaves the intent for the next line to take.
        FakeBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(IntegralDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 201 is the taskId of the first deep task, and its backend progress entry moves to
        // taskStatus 1 once taken.
        assertEquals(201, detail.getIntExtra("taskId", 0));
        assertEquals(1, wall().deepProgress.get(0).taskStatus);
    }

    /** 玩法说明 opens the how-to dialog; 我知道了 closes it. */
    @Test
    public void howToOpensTheGuide() throws Exception {
        open();
        Screen.click(activity, "玩法说明");
        // Idling the main looper lets the dialog appear before 我知道了 is looked up, and again below
        // lets it dismiss.
        shadowOf(Looper.getMainLooper()).idle();
        Screen.click(activity, "我知道了");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Screen.of(activity).contains("我知道了"));
    }

    /** The XianWan row opens the offer wall for the signed-in user. */
    @Test
    public void xianWanRowOpensTheOfferWall() throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.setId("10001");
        // The signed-in user's ID appears in the offer wall's subtitle, which the final assert
        // checks.
        LoginHelp.getInstance().setUserInfoBean(user);
        open();
        Screen.click(activity, "闲玩：更多试玩任务");
        assertTrue(Screen.of(activity).containsAll(List.of("闲玩", "试玩赚钱 · 用户 10001")));
    }
}
