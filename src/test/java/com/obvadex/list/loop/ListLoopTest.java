package com.obvadex.list.loop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dn.drouter.ARouteHelper;
import com.dn.drouter.annotation.DNMethodRoute;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.dialog.AdStartActivity;
import com.obvadex.list.loop.bean.FavoriteBean;
import com.obvadex.list.loop.bean.FavoriteListBean;
import com.obvadex.list.loop.databinding.FragmentListLoop2Binding;
import com.obvadex.list.loop.view.dialog.GetGoldSuccssDialog;
import com.obvadex.optimize.AdSdkManager;
import com.obvadex.optimize.FavoriteSkinHelper;
import com.obvadex.optimize.ListLoopCallback;
import com.obvadex.optimize.MallJumpManager;
import com.obvadex.optimize.StandInBackend;
import com.obvadex.walk.activity.mall.MallActivity;
import com.synevia.main.ui.AppRun;
import com.synevia.main.ui.MainActivity;
import com.synevia.main.ui.MainActivityTest;
import com.synevia.main.ui.Screen;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

import backend.State;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/** The gold tab, put on page 0 by MainActivity.tabOneShowModule(1), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListLoopTest {
    @Rule
    public final StandInBackend backend = new StandInBackend();

    ActivityController<MainActivity> controller;
    MainActivity main;
    ListLoopFragment fragment;
    FragmentListLoop2Binding page;

    /** Signs in, opens MainActivity, swaps in the gold tab and taps it; waits for the skin and the list. */
    void open() throws Exception {
        ShadowChoreographer.setPaused(true); // frames only as the clock moves: the list scrolls for ever
        AdSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_SECRET");
        GetGoldSuccssDialog.lastClickTime = 0;
        LoginHelp.getInstance().setUserInfoBean(new UserInfoBean());
        controller = MainActivityTest.open();
        main = controller.get();
        main.tabOneShowModule(1);
        AppRun.idle(100); // the pager lays out its new page 0
        MainActivityTest.tab(main, "金币");
        fragment = (ListLoopFragment) main.fragments.get(0);
        page = fragment.mDataBinding;
        MainActivityTest.await(() -> page.tvSkinName.length() > 0 && page.tvUserScore.length() > 0 && page.rv.getChildCount() > 0);
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        LoginHelp.getInstance().setUserInfoBean(null);
        FavoriteSkinHelper.INSTANCE().saveFavorite(null);
        FavoriteSkinHelper.INSTANCE().setChanged(false);
    }

    /** Plays the reward video that the page asked for to its end. */
    void watchVideo() throws InterruptedException {
        Intent[] video = new Intent[1];
        MainActivityTest.await(() -> {
            while (video[0] == null || !video[0].getComponent().getClassName().equals(AdStartActivity.class.getName())) {
                video[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (video[0] == null) {
                    return false;
                }
            }
            return true; // the page starts it once the stand-in's answer is in
        });
        Robolectric.buildActivity(AdStartActivity.class, video[0]).setup();
        AppRun.idle(7000);
    }

    @Test
    public void theGoldTabShowsTheFavouriteSkinAndTheCoinsTaken() throws Exception {
        backend.user().diamond = 60000;
        State.Reward taken = new State.Reward();
        taken.userId = "10002";
        taken.reward = 50;
        taken.received = true;
        backend.state().mall.rewards.add(taken);
        open();
        assertEquals("金币", main.mTabTextList.get(0));
        assertEquals("用户10002领取了50金币", ((TextView) page.rv.getChildAt(0)).getText().toString());
        assertEquals("海之征途 300 20 50000 可兑换", page.tvSkinName.getText() + " " + page.tvSkinreward.getText()
                + " " + page.tvSkinactive.getText() + " " + page.tvSkindiamond.getText() + " " + page.tvKeduihuan.getText());
        assertEquals("500 30 100% 100% 100%", page.tvUserScore.getText() + " " + page.tvUserActive.getText() + " "
                + page.tvPbGold.getText() + " " + page.tvPbActive.getText() + " " + page.tvPbDiamond.getText());
        assertEquals(View.VISIBLE, page.llNeedDiamond.getVisibility());
    }

    /** Get coins plays a video, then the coins are received and shown; "continue" offers the next. */
    @Test
    public void getCoinsPaysOutAfterTheVideo() throws Exception {
        open();
        page.llGetGoin.performClick();
        MainActivityTest.await(() -> backend.state().mall.rewards.size() == 1);
        watchVideo();
        MainActivityTest.await(() -> Screen.of(main).contains("恭喜获得50金币") && "550".contentEquals(page.tvUserScore.getText()));
        assertEquals(550, backend.user().score);
        assertTrue(backend.state().mall.rewards.get(0).received);
        Screen.click(main, "继续领取");
        MainActivityTest.await(() -> backend.state().mall.rewards.size() == 2);
    }

    /** The bars show coins and active points over the goal's, cut to whole percents; a goal with no coin price keeps its active bar. */
    @Test
    public void theBarsShowTheShareOfTheGoal() throws Exception {
        backend.user().score = 87; // of the skin's 300
        open();
        assertEquals("29%", page.tvPbGold.getText().toString());
        FavoriteBean goal = new FavoriteBean();
        goal.status = 1;
        goal.skin = "海之征途";
        goal.skinReward = "";
        goal.skinActive = 60;
        FavoriteListBean favourites = new FavoriteListBean();
        favourites.data = new ArrayList<>(List.of(goal));
        fragment.onSuccess(null, favourites);
        assertEquals("50%", page.tvPbActive.getText().toString());
    }

    /** Back on the tab, a sign-in refreshes the goal once and delivers the list again, which one scroll runs. */
    @Test
    public void aSignInRefreshesOnceAndKeepsOneScroll() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline()); // each call is answered as it is made
        try {
            open();
            controller.pause().resume();
            AppRun.idle(1000); // the answers wait behind the next frame
            Runnable firstScroll = fragment.scrollRunnable;
            int[] favourites = {0};
            fragment.mViewModel.setCallback(new ListLoopCallback() {
                @Override
                public void onSuccess(Activity activity, Object data) {
                    favourites[0] += data instanceof FavoriteListBean ? 1 : 0;
                    fragment.onSuccess(activity, data);
                }

                @Override
                public void onFailed(String msg) {
                }
            });
            LoginHelp.getInstance().setUserInfoBean(new UserInfoBean());
            AppRun.idle(1000);
            assertNotSame(firstScroll, fragment.scrollRunnable);
            assertEquals(1, favourites[0]);
            assertFalse(fragment.handler.hasCallbacks(firstScroll));
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void goToMallOpensTheWalkMall() throws Exception {
        open();
        MallJumpManager.getInstance().setJumped(false);
        page.tvToMall.performClick();
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.contains(MallActivity.class.getName()));
        assertTrue(MallJumpManager.getInstance().jumped);
    }

    /** A skin picked in the walk mall is the goal the tab shows on return; a favourite picked stays one. */
    @Test
    public void theSkinPickedInTheWalkMallIsTheGoal() throws Exception {
        backend.user().favourites.add(1);
        open();
        page.tvToMall.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!next.getComponent().getClassName().equals(MallActivity.class.getName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        MallActivity mall = Robolectric.buildActivity(MallActivity.class, next).setup().get();
        MainActivityTest.await(() -> Screen.of(mall).contains("星辰之子"));
        ((ViewGroup) mall.findViewById(com.obvadex.walk.R.id.rv)).getChildAt(0).performClick(); // the second favourite
        mall.findViewById(com.obvadex.walk.R.id.ll_move).performClick();
        assertTrue(mall.isFinishing());
        controller.pause().resume();
        MainActivityTest.await(() -> "星辰之子".contentEquals(page.tvSkinName.getText()));
        assertEquals(List.of(2, 1), backend.user().favourites);
    }

    /** Stands in for the main mall's exchange click. */
    public static class Mall {
        static String args;

        @DNMethodRoute("com.zalsabex.mall.viewModel.ContentViewModel.onExchangeClick")
        public void onExchangeClick(int status, String skinReward, String skin, int id) {
            args = status + " " + skinReward + " " + skin + " " + id;
        }
    }

    @Test
    public void tappingTheSkinExchangesItInTheMainMall() throws Exception {
        open();
        Mall mall = new Mall();
        ARouteHelper.bind(mall);
        page.ivMidMain.performClick();
        ARouteHelper.unBind(mall);
        assertEquals("1 300 海之征途 2", Mall.args);
    }

    /** With the day's rewards taken, get coins says there are none left. */
    @Test
    public void noRewardsLeftShowsTheNotice() throws Exception {
        backend.state().mall.rewardDailyMax = 0;
        open();
        page.llGetGoin.performClick();
        MainActivityTest.await(() -> main.getSupportFragmentManager().findFragmentByTag("NoRewardDialog") != null);
        assertEquals(0, backend.state().mall.rewards.size());
    }

    /** The tab's first showing points the guide at get coins; its tap gets coins; it shows once. */
    @Test
    public void theGuideLeadsToGetCoinsOnce() throws Exception {
        open();
        View decor = main.getWindow().getDecorView();
        assertTrue(Screen.of(decor).contains("点这里免费领金币"));
        int[] at = new int[2];
        page.llGetGoin.getLocationInWindow(at);
        float x = at[0] + page.llGetGoin.getWidth() / 2f, y = at[1] + page.llGetGoin.getHeight() / 2f;
        // the pages beside it may have laid their own guides over it: each tap takes off the top one
        for (int i = 0; i < 3 && Screen.of(decor).contains("点这里免费领金币"); i++) {
            long now = SystemClock.uptimeMillis();
            decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        }
        assertFalse(Screen.of(decor).contains("点这里免费领金币"));
        MainActivityTest.await(() -> backend.state().mall.rewards.size() == 1);
        controller.pause().resume();
        AppRun.idle(100);
        assertFalse(Screen.of(decor).contains("点这里免费领金币"));
    }
}
