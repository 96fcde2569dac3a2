package com.synevia.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.internal.SafeIterableMap;

import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.AnalyticsAgent;
import com.obvadex.mine.ui.UserFragment;
import com.obvadex.optimize.AdSdkManager;
import com.obvadex.optimize.MmkvHelper;
import com.obvadex.optimize.ParamsBuilder;
import com.obvadex.optimize.SpHelper;
import com.obvadex.optimize.StandInBackend;
import com.obvadex.optimize.R;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;

import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final StandInBackend backend = new StandInBackend();

    @Before
    public void setUp() {
        LoginHelp.getInstance().setUserInfoBean(null);
        MainActivity.lastClickTime = 0;
        AdSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_SECRET");
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            Thread.sleep(10);
            AppRun.idle(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** MainActivity as the splash opens it. */
    public static ActivityController<MainActivity> open() {
        AppCompatActivity splash = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainActivity.start(splash);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, AppRun.nextPage(splash)).setup();
        AppRun.idle(0);
        return main;
    }

    /** Taps the bottom tab titled title (the tab, not its label, takes the tap). */
    public static void tab(Activity activity, String title) {
        List<View> labels = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List) labels, title, View.FIND_VIEWS_WITH_TEXT);
        View view = labels.get(labels.size() - 1);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppRun.idle(0);
    }

    /** Whether each tab shows its red dot, in tab order. */
    static List<Boolean> dots(Activity activity) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        List<Boolean> shown = new ArrayList<>();
        for (View dot : found) {
            shown.add(dot.getVisibility() == View.VISIBLE);
        }
        return shown;
    }

    private static void collect(View view, List<View> found) {
        if (view.getId() == R.id.v_red_point) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** From the launcher to the main screen: four tabs, the gift page open, the fourth page "我的". */
    @Test
    public void launcherOpensMainWithFourPages() {
        SpHelper.getInstance().getStore().putBoolean("main_agree_deal", true);
        ParamsBuilder.putBoolean("agreement_first", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity splash = AppRun.start(AppRun.page(AppRun.launcherName()), null);
        AppRun.idle(300);
        Screen.click(splash, "跳过");
        MainActivity main = (MainActivity) AppRun.start(MainActivity.class, AppRun.nextPage(splash));
        assertTrue(java.util.Collections.indexOfSubList(Screen.of(main), java.util.Arrays.asList("活跃", "商城", "礼包", "我的")) >= 0);
        assertEquals(2, main.viewDataBinding.cvContentView.getCurrentItem());
        assertTrue(main.fragments.get(3) instanceof UserFragment);
        assertEquals("[true, true, false, true]", dots(main).toString());
    }

    /**
     * A tab tap opens its page, reports it and clears its dot; every key_switch_tab_num-th switch
     * shows an interstitial (opening on the gift page is the first).
     */
    @Test
    public void tabTapOpensPageAndCountsTowardsInterstitial() throws Exception {
        MmkvHelper.getInstance().getMMKV().encode("key_switch_tab_num", 3);
        MainActivity main = open().get();
        tab(main, "我的");
        assertEquals(3, main.viewDataBinding.cvContentView.getCurrentItem());
        assertEquals("tabFour", AnalyticsAgent.getEvents().get(AnalyticsAgent.getEvents().size() - 1).id);
        assertFalse(dots(main).get(3));
        AppRun.idle(500);
        assertFalse(Screen.of(main).contains("插屏广告 95731"));
        tab(main, "活跃");
        AppRun.idle(500);
        assertTrue(Screen.of(main).contains("插屏广告 95731"));
    }

    /** A visited tab's dot stays cleared after a restart, and an unvisited one stays shown. */
    @Test
    public void redDotsAreRememberedPerTab() {
        ActivityController<MainActivity> first = open();
        first.pause().stop().destroy();
        MainActivity second = open().get();
        assertEquals("[true, true, false, true]", dots(second).toString());
        tab(second, "我的");
        MainActivity third = open().get();
        assertEquals("[true, true, false, false]", dots(third).toString());
    }

    /** Modules switch pages by name (home is the mall page); an index past the last page changes nothing. */
    @Test
    public void modulesSwitchPages() {
        MainActivity main = open().get();
        ARouteHelper.invoke("com.synevia.main.ui.MainActivity", "onHomeItemView");
        assertEquals(1, main.viewDataBinding.cvContentView.getCurrentItem());
        ARouteHelper.invoke("com.synevia.main.ui.MainActivity", "onWelfareItemView");
        assertEquals(0, main.viewDataBinding.cvContentView.getCurrentItem());
        ARouteHelper.invoke("com.synevia.main.ui.MainActivity", "onHomeItemView", 3);
        assertEquals(3, main.viewDataBinding.cvContentView.getCurrentItem());
        ARouteHelper.invoke("com.synevia.main.ui.MainActivity", "onHomeItemView", 4);
        assertEquals(3, main.viewDataBinding.cvContentView.getCurrentItem());
    }

    /** The login observers of the pages now open (LoginHelp's LiveData keeps them in its observer map). */
    public static int loginObservers() {
        SafeIterableMap<?, ?> observers = ReflectionHelpers.getField(LoginHelp.getInstance().loginSuccess(), "mObservers");
        return observers.size();
    }

    /** A main screen opened before the login waits for it (analytics' user id) until it is destroyed. */
    @Test
    public void destroyedMainNoLongerWaitsForTheLogin() throws Exception {
        int before = loginObservers();
        ActivityController<MainActivity> main = open();
        main.pause().stop().destroy();
        assertEquals(before, loginObservers());
    }

    /** Back asks before leaving (a second back at once is ignored); leaving closes the app. */
    @Test
    public void backPressAsksThenLeaves() {
        MainActivity main = open().get();
        main.onBackPressed();
        main.onBackPressed();
        AppRun.idle(0);
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "ShareCardDialog".equals(f.getTag())).count());
        Screen.click(main, "残忍离开");
        assertTrue(main.isFinishing());
        assertEquals("backPressed", AnalyticsAgent.getEvents().get(AnalyticsAgent.getEvents().size() - 1).id);
    }

    /** Staying for one more reward asks the mall (once its page is open) for it; its coins are offered for a video. */
    @Test
    public void backPressStayOffersMoreCoins() throws Exception {
        MainActivity main = open().get();
        tab(main, "商城");
        await(() -> Screen.of(main).contains("获取金币"));
        main.onBackPressed();
        AppRun.idle(0);
        Screen.click(main, "再领一次");
        await(() -> Screen.of(main).contains("恭喜获得50金币"));
        assertFalse(main.isFinishing());
    }

    /** A newer build on the server offers an update; taking it downloads the apk and closes the dialog. */
    @Test
    public void newerVersionOffersUpdate() throws Exception {
        backend.state().update.versionCode = 10003;
        MainActivity main = open().get();
        await(() -> Screen.of(main).contains("立即更新"));
        assertTrue(Screen.of(main).contains("以后再说"));
        Screen.click(main, "立即更新");
        assertTrue(Screen.of(main).contains("正在下载 10003 …"));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("xylpf-1.0.0.2.apk"));
        assertTrue(new java.io.File(ShadowToast.getTextOfLatestToast()).length() > 0);
        assertFalse(main.updateDialog.isShowing());
    }

    /** Below the lowest build still allowed, the update cannot be put off; an apk the server lacks fails the download. */
    @Test
    public void forcedUpdateCannotBePutOffAndAMissingApkFails() throws Exception {
        backend.state().update.versionCode = 10003;
        backend.state().update.minVersionCode = 10003;
        backend.state().update.apk = "xylpf-missing.apk";
        MainActivity main = open().get();
        await(() -> Screen.of(main).contains("立即更新"));
        assertFalse(Screen.of(main).contains("以后再说"));
        assertFalse(shadowOf(main.updateDialog).isCancelable());
        Screen.click(main, "立即更新");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(main.updateDialog.isShowing());
    }

    /** A signed-in user as the login hands it over. */
    private UserInfoBean signIn(boolean isNew) {
        UserInfoBean user = new UserInfoBean();
        user.setId(backend.user().id);
        user.setToken(backend.user().token);
        user.setIsNew(isNew);
        backend.user().isNew = isNew;
        LoginHelp.getInstance().setUserInfoBean(user);
        return user;
    }

    /** A new user opens the red envelope, takes the newcomer award, then gets the sign-in list. */
    @Test
    public void newUserOpensEnvelopeTakesAwardThenSignIn() throws Exception {
        backend.state().rules.getAsJsonObject("xylpf-newUserWelfare-prod").getAsJsonObject("values").addProperty("showVideo", false);
        UserInfoBean user = signIn(true);
        MainActivity main = open().get();
        await(() -> Screen.of(main).contains("新人红包"));
        Screen.click(main, "开");
        await(() -> Screen.of(main).contains("新人专属皮肤·星辰"));
        assertTrue(Screen.of(main).contains("×100"));
        assertFalse(backend.user().isNew);
        assertFalse(user.isIsNew());
        Screen.click(main, "收下");
        await(() -> Screen.of(main).contains("每日签到"));
    }

    /** When the envelope asks for a video, opening it plays the new-user video (type 8). */
    @Test
    public void newUserEnvelopeWithVideo() throws Exception {
        signIn(true);
        MainActivity main = open().get();
        await(() -> Screen.of(main).contains("新人红包"));
        Screen.click(main, "开");
        Intent video = AppRun.nextPage(main);
        assertEquals("com.obvadex.dialog.AdStartActivity", video.getComponent().getClassName());
        assertEquals(8, video.getIntExtra("businessType", 0));
    }

    /** An old user gets the sign-in list at once, and no more once today is signed. */
    @Test
    public void oldUserGetsSignInListUntilSigned() throws Exception {
        signIn(false);
        ActivityController<MainActivity> first = open();
        MainActivity main = first.get();
        await(() -> Screen.of(main).contains("已连续签到0天")); // the sign-in query has answered
        int coins = backend.user().score;
        Screen.click(main, "立即签到");
        await(() -> Screen.of(main).contains("今日已签到"));
        assertEquals(coins + 10, backend.user().score);
        StandInBackend.settle();
        first.pause().stop().destroy();
        MainActivity again = open().get();
        StandInBackend.settle(); // the second start's checks have answered
        AppRun.idle(1000);
        StandInBackend.settle();
        assertFalse(Screen.of(again).contains("每日签到"));
    }
}
