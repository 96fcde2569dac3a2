/*
 * Tests the mall's top page: its game tabs and pages, its arrows, its banner and interstitial ads,
 * the lucky wheel button, the login observer, and restoring the signed-in user. Most tests open
 * the page through showMall, which routes it into MallStage.host and waits for one page per seeded
 * game. The lucky wheel test instead opens the page from the main activity's tab. Tests that set
 * shared login or config state clear it again before closing.
 */
package com.zalsabex.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.optimize.AnalyticsAgent;
import com.obvadex.common.contract.AppConfigHelp;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.optimize.StatConstants;
import com.obvadex.lucklottery.LuckLotteryActivity;
import com.synevia.main.ui.AppRun;
import com.synevia.main.ui.MainActivity;
import com.synevia.main.ui.MainActivityTest;
import com.synevia.main.ui.Screen;
import com.zalsabex.mall.ui.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {

    private static MallFragment showMall() {
        MallFragment mall = MallStage.route("/home/Home");
        // Two pages are expected because MallStage seeds exactly two games.
        MallStage.await(() -> mall.pagerAdapter != null && mall.pagerAdapter.getCount() == 2);
        return mall;
    }

    private static View tab(MallFragment mall, int index) {
        // Takes the navigator's first child and then that child's first child, whose last child is
        // the tab title strip. index selects a tab in that strip.
        android.view.ViewGroup content = (android.view.ViewGroup) ((android.view.ViewGroup) mall.binding.tabLayout.getNavigator().getChildAt(0)).getChildAt(0);
        return ((android.view.ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(index);
    }

    @Test
    public void oneTabAndOneSkinPagePerGameAndTheSearchEntry() throws Exception {
        try (MallStage stage = new MallStage()) {
            MallFragment mall = showMall();
            assertTrue(MallStage.texts(mall.binding.tabLayout).containsAll(List.of("王者荣耀", "和平精英")));
            MallStage.await(() -> MallStage.texts(mall.getView()).contains("星辰之子"));
            // The banner area shows its ad once the ad has loaded, which is why the test waits for
            // it.
            MallStage.await(() -> MallStage.texts(mall.binding.bannerRl).contains("banner广告 95722"));

            mall.binding.tvSearchText.performClick();
            assertEquals(SearchActivity.class.getName(),
                    shadowOf(mall.getActivity()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void arrowsTurnPagesAndStopAtEitherEnd() throws Exception {
        try (MallStage stage = new MallStage()) {
            MallFragment mall = showMall();
            // On the first page the left arrow only shows the "at the start" toast. The right
            // arrow then moves to page 1, and the second game's skin appears there.
            mall.binding.imgLeft.performClick();
            assertEquals("已经到头了", ShadowToast.getTextOfLatestToast());
            mall.binding.imgRight.performClick();
            assertEquals(1, mall.binding.cvContentView.getCurrentItem());
            MallStage.await(() -> MallStage.texts(mall.getView()).contains("沙漠行者"));
        }
    }

    @Test
    public void tabTapsSwitchPagesAndEverySecondTapShowsAnInterstitial() throws Exception {
        try (MallStage stage = new MallStage()) {
            // The switch count is set to 2, so the second tab tap shows the interstitial.
            RuntimeEnvironment.getApplication().getSharedPreferences("mmkv", 0).edit().putInt("key_switch_game_title_num", 2).apply();
            MallFragment mall = showMall();
            tab(mall, 1).performClick();
            assertEquals(1, mall.binding.cvContentView.getCurrentItem());
            // Two taps, first to tab 1 and then back to tab 0, move the pager each time. The
            // interstitial follows the second tap.
            tab(mall, 0).performClick();
            assertEquals(0, mall.binding.cvContentView.getCurrentItem());
            MallStage.await(() -> Screen.of(mall.getActivity()).contains("插屏广告 95731"));
        }
    }

    @Test
    public void afterTheStartTheLuckyWheelButtonShowsAndOpensTheWheel() throws Exception {
        try (MallStage stage = new MallStage()) {
            MainActivity main = MainActivityTest.open().get();
            MainActivityTest.tab(main, "商城");
            // The mall page is the main activity's second fragment.
            MallFragment mall = (MallFragment) main.fragments.get(1);
            // The button only becomes visible after start-up, so the test waits for it.
            MallStage.await(() -> mall.binding != null && mall.binding.ivLuckBtn.getVisibility() == View.VISIBLE);
            mall.binding.ivLuckBtn.performClick();
            List<AnalyticsAgent.Event> events = AnalyticsAgent.getEvents();
            assertEquals(StatConstants.LUCK_LOTTERY_CLICK, events.get(events.size() - 1).id);
            assertEquals(LuckLotteryActivity.class.getName(), AppRun.nextPage(main).getComponent().getClassName());
            // Clears the app config set during start-up, so later tests begin without it.
            AppConfigHelp.getInstance().setAppconfig(null);
        }
    }

    /** The mall page waits for a login to fetch its games, and lets go of it once destroyed. */
    @Test
    public void aDestroyedMallNoLongerWaitsForTheLogin() throws Exception {
        try (MallStage stage = new MallStage()) {
            // showMall adds one login observer, and destroying the host removes it again. The
            // count is taken first so that observers left by other tests do not matter.
            int before = MainActivityTest.loginObservers();
            showMall();
            assertEquals(before + 1, MainActivityTest.loginObservers());
            MallStage.host.pause().stop().destroy();
            assertEquals(before, MainActivityTest.loginObservers());
        }
    }

    @Test
    public void theSignedInUserSurvivesRecreation() throws Exception {
        try (MallStage stage = new MallStage()) {
            UserInfoBean user = new UserInfoBean();
            user.setId("10001");
            user.setUserName("玩家10001");
            LoginHelp.getInstance().setUserInfoBean(user);
            MallFragment mall = showMall();
            Bundle saved = new Bundle();
            MallStage.host.saveInstanceState(saved);
            // The user is cleared after the save, so a user present after the rebuild can only
            // come from the bundle.
            LoginHelp.getInstance().setUserInfoBean(null);

            Robolectric.buildActivity(FragmentActivity.class).setup(saved);
            assertEquals("玩家10001", LoginHelp.getInstance().getUserInfoBean().getUserName());
            // Clears the user again, so later tests do not start signed in.
            LoginHelp.getInstance().setUserInfoBean(null);
        }
    }
}
