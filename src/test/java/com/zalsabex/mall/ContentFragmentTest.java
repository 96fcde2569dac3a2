/*
 * Tests the first game page of the mall against the local backend from MallStage, checking its
 * skin rows, panic-buy header, native ads, likes, exchanges and coin rewards. Each test builds a
 * MallStage, changes the seeded state if needed, opens the page through firstPage, then taps views
 * or calls the view model. It checks the row texts, the tagged dialogs, the last analytics event
 * and the backend's state. skinRow and dialog read the list and the static MallStage.host, so
 * firstPage must run first. Closing the stage at the end of each try block stops its server before
 * the next test.
 */
package com.zalsabex.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obvadex.dialog.AdStartActivity;
import com.obvadex.optimize.AnalyticsAgent;
import com.obvadex.optimize.StatConstants;
import com.zalsabex.cdk.ui.CDKActivity;
import com.zalsabex.mall.bean.GameSkinListBean;
import com.zalsabex.mall.bean.MallAdBean;
import com.zalsabex.mall.bean.PanicBuyBean;
import com.zalsabex.mall.databinding.MallContentItemLayoutBinding;
import com.zalsabex.mall.dialog.MallSkinExchange;
import com.zalsabex.mall.ui.ContentFragment;
import com.zalsabex.mall.ui.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.State;

/** The skin list of the mall's first game page (category 0: panic-buy header, then the skins). */
@RunWith(RobolectricTestRunner.class)
public class ContentFragmentTest {

    /**
     * Waits for two things in turn: first for the mall to build its page list, then for page 0 to
     * hold more than two items with the panic-buy header first. After this a test can count on a
     * header at position 0 and skin rows at positions 1 and 2.
     */
    private static ContentFragment firstPage() {
        MallFragment mall = MallStage.route("/home/Home");
        MallStage.await(() -> mall.contentFragments != null);
        ContentFragment page = (ContentFragment) mall.contentFragments.get(0);
        MallStage.await(() -> page.adapter != null && page.adapter.getData().size() > 2
                && page.adapter.getData().get(0) instanceof com.zalsabex.mall.bean.PanicBuyBean);
        return page;
    }

    /** Position 0 is the header; 1 星辰之子 (800 coins, status 0), 2 海之征途 (300 coins, status 1). */
    private static MallContentItemLayoutBinding skinRow(ContentFragment page, int position) {
        // Scrolls the row into place and returns the data binding attached to its view. A position
        // past the end of the data leaves no view holder, so the call throws.
        return DataBindingUtil.getBinding(MallStage.row(page.binding.recyclerViewContent, position));
    }

    /**
     * Runs the looper until the latest host's fragment manager holds a fragment with this tag. A
     * dialog added after a click or after an HTTP answer is therefore found once it appears.
     */
    private static DialogFragment dialog(String tag) {
        MallStage.await(() -> MallStage.host.get().getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) MallStage.host.get().getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String dialogText(String tag) {
        // Returns the first shown text in the tagged dialog's window.
        return dialogTexts(tag).get(0);
    }

    private static List<String> dialogTexts(String tag) {
        // Reads from the dialog window's decor view, so every text view in that window is included
        // in layout order.
        return MallStage.texts(dialog(tag).getDialog().getWindow().getDecorView());
    }

    /**
     * Returns the id of the most recent analytics event, or null when no event has been recorded
     * yet.
     */
    private static String lastEvent() {
        List<AnalyticsAgent.Event> events = AnalyticsAgent.getEvents();
        return events.isEmpty() ? null : events.get(events.size() - 1).id;
    }

    /**
     * Game 1 has 21 skins here: ids 1 and 2 from MallStage plus ids 4 to 22. The first load shows
     * the header plus 20 skins, 21 items. Load-more then brings the last skin, which makes 22
     * items with skin 22 at position 21.
     */
    @Test
    public void rowsNoticesAndBalanceThenTheNextPageOnLoadMore() throws Exception {
        try (MallStage stage = new MallStage()) {
            for (int id = 4; id <= 22; id++) {
                stage.skin(id, 1, "皮肤" + id, 100, 10);
            }
            ContentFragment page = firstPage();
            assertEquals(21, page.adapter.getData().size());
            // Row 1 costs 800 coins against the user's 500, and its button offers coins. Row 2
            // costs 300, and its button offers the exchange.
            assertEquals(List.of("星辰之子", "800金币", "活跃度60", "已兑换0件", "获取金币"), MallStage.texts(skinRow(page, 1).getRoot()));
            assertEquals("立即兑换", skinRow(page, 2).tvOperatingBtn.getText().toString());
            // The header repeats the 30 active points and 60000 diamonds that MallStage gives the
            // user.
            assertTrue(MallStage.texts(MallStage.row(page.binding.recyclerViewContent, 0)).contains("活跃度 30 · 钻石 60000"));
            assertTrue(MallStage.texts(page.binding.rvBanner).contains("玩家138****0001兑换了海之征途"));

            page.binding.refreshLayout.autoLoadMore();
            MallStage.await(() -> page.adapter.getData().size() == 22);
            assertEquals("皮肤22", skinRow(page, 21).tvSkinName.getText().toString());
        }
    }

    /** A skin row shows the picture the backend serves for it (files/img/skin/1.png) as a loaded bitmap. */
    @Test
    public void aSkinRowShowsItsPicture() throws Exception {
        try (MallStage stage = new MallStage()) {
            // The image address is changed before firstPage, so the list is loaded and bound with
            // it.
            stage.server.state().skins.get(0).skinImg = "https://img.example/skin/1.png";
            ImageView picture = skinRow(firstPage(), 1).ivGameSkin;
            // The ImageView only holds a BitmapDrawable once the picture has been decoded and set,
            // so the wait ends when it shows.
            MallStage.await(() -> picture.getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void headerCountsDownToTheSessionEndAndOpensTheSnapUpPage() throws Exception {
        try (MallStage stage = new MallStage()) {
            // A session from 00:00 to 23:59 is under way for almost the whole day. The header
            // therefore names it and shows an hh:mm:ss countdown as its second text.
            State.Session allDay = new State.Session();
            allDay.session = "全天场";
            allDay.start = "00:00";
            allDay.end = "23:59";
            stage.server.state().mall.sessions = List.of(allDay);
            ContentFragment page = firstPage();
            View header = MallStage.row(page.binding.recyclerViewContent, 0);
            MallStage.await(() -> MallStage.texts(header).contains("全天场"));
            assertTrue(MallStage.texts(header).get(1).matches("\\d\\d:\\d\\d:\\d\\d"));

            // The tap on the header picture is checked through the analytics event it records.
            header.findViewById(R.id.iv_game_skin).performClick();
            assertEquals(StatConstants.HEAD_CLICK, lastEvent());
        }
    }

    /** After the activity is rebuilt from its saved state, the first game's page still heads its list with panic buy. */
    @Test
    public void theRebuiltFirstPageKeepsItsHeader() throws Exception {
        try (MallStage stage = new MallStage()) {
            // firstPage also sets MallStage.host, which is the activity whose state is saved next.
            firstPage();
            Bundle saved = new Bundle();
            MallStage.host.saveInstanceState(saved);
            // The new activity receives the saved bundle, so its fragment manager restores the
            // MallFragment into the content view by itself and no route call is made.
            MallFragment mall = (MallFragment) Robolectric.buildActivity(FragmentActivity.class).setup(saved).get()
                    .getSupportFragmentManager().findFragmentById(android.R.id.content);
            MallStage.await(() -> mall.pagerAdapter != null && mall.pagerAdapter.getCount() == 2);
            // Finds the restored page by its game name. Every child fragment is cast to
            // ContentFragment, so a child of any other type would throw here.
            ContentFragment page = (ContentFragment) mall.getChildFragmentManager().getFragments().stream()
                    .filter(f -> "王者荣耀".equals(((ContentFragment) f).gameName)).findFirst().get();
            MallStage.await(() -> page.adapter != null && page.adapter.getData().stream().anyMatch(item -> item instanceof GameSkinListBean.DataBean));
            assertTrue(page.adapter.getData().get(0) instanceof PanicBuyBean);
        }
    }

    @Test
    public void headerSaysFinishedWhenNoSessionIsLeftToday() throws Exception {
        try (MallStage stage = new MallStage()) {
            // A session from 00:00 to 00:00 ends as soon as it starts, so no session is left today
            // and the header shows its finished texts.
            State.Session over = new State.Session();
            over.session = "零点场";
            over.start = "00:00";
            over.end = "00:00";
            stage.server.state().mall.sessions = List.of(over);
            ContentFragment page = firstPage();
            View header = MallStage.row(page.binding.recyclerViewContent, 0);
            MallStage.await(() -> MallStage.texts(header).containsAll(List.of("本场已结束", "下场再见")));
        }
    }

    /** Waits for an ad among the page's rows and for its row to show the ad. */
    private static void awaitAdRow(ContentFragment page) {
        // The first wait guarantees an ad item exists, so the scan from position 0 stops at an
        // index inside the list.
        MallStage.await(() -> page.adapter != null && page.adapter.getData().stream().anyMatch(item -> item instanceof MallAdBean));
        int ad = 0;
        while (!(page.adapter.getData().get(ad) instanceof MallAdBean)) {
            ad++;
        }
        int adPosition = ad;
        // The ad's row gets its label only after the ad's load time, which is why there is a
        // second wait after the item itself appears.
        MallStage.await(() -> MallStage.texts(MallStage.row(page.binding.recyclerViewContent, adPosition))
                .equals(List.of("信息流自渲染广告 YOUR_NEWS_FEED_AD_ID")));
    }

    /** Native ads on the first game's page and on the second's (category 1, a list of its own mode). */
    @Test
    public void nativeAdsFillTheirSlotsInAFullPageOfEachGame() throws Exception {
        try (MallStage stage = new MallStage()) {
            // Each game ends up with exactly three skins: game 1 has ids 1, 2 and 4, and game 2
            // has ids 3, 5 and 6. The preferences are written before firstPage, so the pages are
            // built with them, and the page size is asserted to be 3.
            stage.skin(4, 1, "皮肤4", 100, 10);
            stage.skin(5, 2, "皮肤5", 100, 10);
            stage.skin(6, 2, "皮肤6", 100, 10);
            RuntimeEnvironment.getApplication().getSharedPreferences("mmkv", 0).edit()
                    .putInt("totalSlots", 6).putInt("adInterval", 2).apply();
            ContentFragment page = firstPage();
            assertEquals(3, page.pageSize);
            awaitAdRow(page);

            MallFragment mall = (MallFragment) page.getParentFragment();
            // The right arrow turns the mall to the second game, whose page is then checked the
            // same way.
            mall.binding.imgRight.performClick();
            awaitAdRow((ContentFragment) mall.contentFragments.get(1));
        }
    }

    /** Native ads on load-more: the next full page gets its own ads, after the first page's. */
    @Test
    public void theNextFullPageGetsAsManyAds() throws Exception {
        try (MallStage stage = new MallStage()) {
            // Game 1 has six skins here (ids 1, 2 and 4 to 7), which is two full pages of three.
            // After load-more, all six skins are in the list together with six ads in total.
            for (int id = 4; id <= 7; id++) {
                stage.skin(id, 1, "皮肤" + id, 100, 10);
            }
            RuntimeEnvironment.getApplication().getSharedPreferences("mmkv", 0).edit()
                    .putInt("totalSlots", 6).putInt("adInterval", 2).apply();
            ContentFragment page = firstPage();
            page.binding.refreshLayout.autoLoadMore();
            MallStage.await(() -> page.adapter.getData().stream().filter(item -> item instanceof GameSkinListBean.DataBean).count() == 6);
            assertEquals(6, page.adapter.getData().stream().filter(item -> item instanceof MallAdBean).count());
        }
    }

    @Test
    public void firstGetCoinsRowGuideLeadsToTheCoinOffer() throws Exception {
        try (MallStage stage = new MallStage()) {
            ContentFragment page = firstPage();
            View button = skinRow(page, 1).tvOperatingBtn;
            // The coin guide is drawn in the activity window, so it is looked for in the decor
            // view rather than in the list.
            View decor = page.getActivity().getWindow().getDecorView();
            assertTrue(MallStage.texts(decor).contains("点这里免费获取金币"));
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // The touch point is the centre of the button in window coordinates.
            float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            // The touch is sent through the decor view, so whatever layer covers the button
            // receives it as a real finger would. performClick on the button would skip that
            // layer.
            decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            assertTrue(dialogTexts("coinReward").contains("恭喜获得50金币"));
            // The same tap opens the coin offer and takes the guide text off the screen.
            assertFalse(MallStage.texts(decor).contains("点这里免费获取金币"));
        }
    }

    @Test
    public void theHeartLikesAndUnlikesASkin() throws Exception {
        try (MallStage stage = new MallStage()) {
            // Each tap on the heart waits for the backend answer before the selected state flips.
            // The user's favourites hold skin 2's id after the first tap and are empty after the
            // second.
            MallContentItemLayoutBinding row = skinRow(firstPage(), 2);
            row.ivILike.performClick();
            MallStage.await(() -> row.ivILike.isSelected());
            assertEquals(List.of(2), stage.user.favourites);
            row.ivILike.performClick();
            MallStage.await(() -> !row.ivILike.isSelected());
            assertTrue(stage.user.favourites.isEmpty());
        }
    }

    @Test
    public void confirmedExchangeSpendsCoinsAndDiamondsAndMarksTheRow() throws Exception {
        try (MallStage stage = new MallStage()) {
            // Exchanging skin 2 costs 300 of the user's 500 coins, leaving 200. The diamonds start
            // at 60000 and end at 10000, and the backend records exactly one exchange.
            MallContentItemLayoutBinding row = skinRow(firstPage(), 2);
            row.tvOperatingBtn.performClick();
            assertEquals("是否使用300金币兑换\n《海之征途》", dialogText("exchangeDialog"));
            ((MallSkinExchange) dialog("exchangeDialog")).dataBinding.ivBtn.performClick();

            // The button only changes to the exchanged label once the backend answers, which is
            // why the test waits here.
            MallStage.await(() -> "已兑换".contentEquals(row.tvOperatingBtn.getText()));
            assertEquals("恭喜您成功获得\n《海之征途》", dialogText("successDialog2"));
            assertEquals(1, stage.server.state().exchanges.size());
            assertEquals(200, stage.user.score);
            assertEquals(10000, stage.user.diamond);
        }
    }

    @Test
    public void tooFewDiamondsShowTheDiamondShortage() throws Exception {
        try (MallStage stage = new MallStage()) {
            // With only 100 diamonds, the confirmed exchange ends in the shortage dialog and no
            // exchange is stored.
            stage.user.diamond = 100;
            skinRow(firstPage(), 2).tvOperatingBtn.performClick();
            ((MallSkinExchange) dialog("exchangeDialog")).dataBinding.ivBtn.performClick();
            assertTrue(dialogTexts("exchangeFailure").contains("钻石不足"));
            assertTrue(stage.server.state().exchanges.isEmpty());
        }
    }

    /** Coins for a skin after a search: the video's coins reach the mall page, not the closed search page that bound its list later. */
    @Test
    public void getCoinsOffersAVideoWhoseCoinsTheMallShowsUntilTheDailyLimit() throws Exception {
        try (MallStage stage = new MallStage()) {
            ContentFragment page = firstPage();
            ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
            search.get().viewDataBinding.ivBack.performClick();
            search.pause().stop().destroy();
            // The coin tap comes after the search activity is destroyed, so the reward must reach
            // this page.
            skinRow(page, 1).tvOperatingBtn.performClick();
            assertTrue(dialogTexts("coinReward").contains("恭喜获得50金币"));
            assertEquals(StatConstants.GET_REWARD_FROM_MALL, lastEvent());
            dialog("coinReward").getView().findViewById(com.obvadex.dialog.R.id.tv_coin_btn).performClick();
            // The coin button only records an intent for the ad activity, so that activity is
            // built from the intent here to let the video run.
            Robolectric.buildActivity(AdStartActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS); // the user watches to the end
            // The user's 500 coins plus the video's 50 make 550.
            assertEquals("恭喜获得50金币\n当前金币：550", dialogText("MallGoldShowDialog"));

            // A daily maximum of 0 makes the next coin tap end in the daily-limit toast instead of
            // an offer.
            stage.server.state().mall.rewardDailyMax = 0;
            Thread.sleep(400);
            skinRow(page, 1).tvOperatingBtn.performClick();
            MallStage.await(() -> "当日获取金币次数已达上线!".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void tappingARowShortOfCoinsShowsTheCoinShortage() throws Exception {
        try (MallStage stage = new MallStage()) {
            // Tapping the row itself also tries the exchange. Skin 1 needs 800 coins and the user
            // has 500, so the shortage dialog opens.
            skinRow(firstPage(), 1).getRoot().performClick();
            assertTrue(dialogTexts("exchangeFailure").contains("兑换需要800金币，您当前有500金币"));
        }
    }

    @Test
    public void collectedCoinsAreReportedAndShown() throws Exception {
        try (MallStage stage = new MallStage()) {
            ContentFragment page = firstPage();
            // Adds two rewards of 50 coins each, both for today and both for this user.
            for (int id = 7; id <= 8; id++) {
                State.Reward reward = new State.Reward();
                reward.id = id;
                reward.userId = stage.user.id;
                reward.reward = 50;
                // LocalDate.toString gives the ISO yyyy-MM-dd form of the current date.
                reward.day = java.time.LocalDate.now().toString();
                stage.server.state().mall.rewards.add(reward);
            }
            page.viewModel.collectCoins(7);
            MallStage.await(() -> StatConstants.RECEIVE_SUCCESS.equals(lastEvent()));
            // continueCoins is called only after the success event from the collect call, so the
            // two calls reach the backend in that order. The 500 coins plus 50 plus 50 make 600.
            page.viewModel.continueCoins(8);
            assertEquals("恭喜获得50金币\n当前金币：600", dialogText("MallGoldShowDialog"));
        }
    }

    @Test
    public void theCdkEntryOpensTheGiftPage() throws Exception {
        try (MallStage stage = new MallStage()) {
            ContentFragment page = firstPage();
            // The entry starts CDKActivity from the page's activity and records its click event.
            page.viewModel.onItemCDKClick();
            FragmentActivity activity = page.getActivity();
            assertEquals(CDKActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(StatConstants.CDK_CLICK, lastEvent());
        }
    }
}
