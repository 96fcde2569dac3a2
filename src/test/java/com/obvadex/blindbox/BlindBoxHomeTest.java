/*
 * Tests the blind-box home page end to end against a backend rule whose State the tests edit
 * before or during a test. Each test gets the home fragment from BlindBoxScreens.home, which
 * routes to it, adds it, signs in and waits for the first page. Tests click views, trigger video
 * callbacks by invoking their ARouteHelper routes directly, and check both the views and the
 * backend state. The default state seen here is a balance of 500 and two games, the first with
 * nine cards at 100 coins per open.
 */
package com.obvadex.blindbox;

import static com.obvadex.blindbox.BlindBoxScreens.await;
import static com.obvadex.blindbox.BlindBoxScreens.home;
import static com.obvadex.blindbox.BlindBoxScreens.page;
import static com.obvadex.blindbox.BlindBoxScreens.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.drouter.ARouteHelper;
import com.obvadex.blindbox.ui.AtlasActiveActivity;
import com.obvadex.blindbox.ui.AtlasActivity;
import com.obvadex.blindbox.ui.BlindBoxContentFragment;
import com.obvadex.blindbox.weiget.BlindCommonDialog;
import com.obvadex.blindbox.weiget.CoinNotEnoughDialog;
import com.obvadex.blindbox.weiget.CollectCardDialog;
import com.obvadex.blindbox.weiget.GetGoldSuccssDialog;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.optimize.StandInBackend;

import backend.State;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlindBoxHomeTest {
    /**
     * The first game in the backend data, which page 0 shows.
     */
    private static final String GAME = "王者荣耀";

    @Rule
    public final StandInBackend backend = new StandInBackend();

    @After
    public void close() {
        // Destroys the activities home() created, so their notice timers do not run on into the
        // next test.
        BlindBoxScreens.close();
    }

    private State.BlindBox box() {
        // The first game's box. Its opened map is keyed by user id; tests set it to 4 or 9, and 9
        // makes all nine cards count as open.
        return backend.state().blindBoxes.get(0);
    }

    /** The page the pager shows at position, whichever fragment it is. */
    private static BlindBoxContentFragment shown(BlindBoxFragment home, int position) {
        // Gives the pager 50 ms of frames to lay out and bind before its holders are looked up.
        BlindBoxScreens.frames(50);
        // The pager's first child is the RecyclerView holding its pages; the holder is looked up
        // by adapter position.
        RecyclerView.ViewHolder holder = ((RecyclerView) home.mDataBinding.blindVp.getChildAt(0)).findViewHolderForAdapterPosition(position);
        ViewGroup item = holder == null ? null : (ViewGroup) holder.itemView;
        // Null while the position is not bound or its fragment view is not yet inside the item.
        // Otherwise FragmentManager.findFragment returns the fragment that owns that view.
        return item == null || item.getChildCount() == 0 ? null : FragmentManager.findFragment(item.getChildAt(0));
    }

    /** One page per game; the balance, the first game's cards, price, strip and carousel. */
    @Test
    public void homeShowsAPagePerGameWithItsBoxes() throws Exception {
        BlindBoxFragment home = home();
        BlindBoxContentFragment first = page(home, 0);
        // Waits for the carousel's adapter, which the strip size check below relies on.
        await(() -> first.mDataBinding.vmvNotify.getAdapter() != null);

        // Two games give two pages.
        assertEquals(2, home.mDataBinding.blindVp.getAdapter().getItemCount());
        assertEquals("金币: 500", home.mDataBinding.tvCoinCount.getText().toString());
        assertEquals(GAME, first.mDataBinding.gtvName.getText().toString());
        assertEquals(9, first.blindBoxCardAdapter.getItemCount());
        assertEquals("100金币/次", first.mDataBinding.tvConsumNumber.getText().toString());
        // The carousel of the first game has three pictures.
        assertEquals(3, first.blindBoxBottomAdapter.notifyBean.getImgList().size());
    }

    /** No rewards left today gives the toast; otherwise a reward is offered to the video dialog. */
    @Test
    public void getCoinsOffersARewardUntilTheDailyLimit() throws Exception {
        BlindBoxFragment home = home();
        // A daily maximum of 0 means the backend has no rewards left to offer today.
        backend.state().mall.rewardDailyMax = 0;
        home.mDataBinding.tvGetCoin.performClick();
        // The toast appears only after the backend answers, so the test polls for it.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("当日获取金币次数已达上线!", ShadowToast.getTextOfLatestToast());

        backend.state().mall.rewardDailyMax = 5;
        // Calls getCoin directly instead of the click; with a maximum of 5, one reward record is
        // created.
        home.getCoin();
        await(() -> backend.state().mall.rewards.size() == 1);
    }

    /** The video's callback takes the reward, shows it and refreshes the balance. */
    @Test
    public void rewardVideoCreditsTheCoins() throws Exception {
        BlindBoxFragment home = home();
        home.getCoin();
        await(() -> backend.state().mall.rewards.size() == 1);

        // Runs the route the video's completion would call, with 50 coins, so no video has to
        // play.
        ARouteHelper.build("com.obvadex.blindbox.BlindBoxFragment.videoGetGold").invoke(50, 1);
        await(() -> last(GetGoldSuccssDialog.class) != null);
        assertEquals("恭喜获得50金币", last(GetGoldSuccssDialog.class).dataBinding.tvContent.getText().toString());
        // 500 + 50 = 550, both in the balance view and in the backend user's score.
        await(() -> home.mDataBinding.tvCoinCount.getText().toString().equals("金币: 550"));
        assertEquals(550, backend.user().score);
    }

    /** The atlas button opens the atlas of the game on the current page. */
    @Test
    public void atlasButtonOpensTheGamesAtlas() throws Exception {
        BlindBoxFragment home = home();
        home.mDataBinding.tvAltas.performClick();

        // The click starts the activity through the application, so the next started intent is the
        // atlas one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AtlasActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(GAME, intent.getStringExtra("game"));
    }

    /** The arrows move between the games' pages and hide at the ends. */
    @Test
    public void arrowsMoveBetweenPages() throws Exception {
        BlindBoxFragment home = home();
        BlindBoxContentFragment first = page(home, 0);
        // Page 0 has nothing to its left, so its left arrow is hidden.
        assertEquals(View.INVISIBLE, first.mDataBinding.ivLeft.getVisibility());

        first.mDataBinding.ivRight.performClick();
        await(() -> page(home, 1) != null);
        assertEquals(1, home.mDataBinding.blindVp.getCurrentItem());
        assertEquals(View.INVISIBLE, page(home, 1).mDataBinding.ivRight.getVisibility());
        // The view model's current game follows the page the pager moved to.
        assertEquals("和平精英", home.mViewModel.game);
    }

    /** Opening with too few coins shows the balance, opens nothing, and offers coins. */
    @Test
    public void tooFewCoinsOffersCoinsInstead() throws Exception {
        // A score of 50 is below the price of 100, so an open cannot be paid for.
        backend.user().score = 50;
        BlindBoxFragment home = home();
        page(home, 0).mDataBinding.rlOpenCoin.performClick();

        CoinNotEnoughDialog dialog = last(CoinNotEnoughDialog.class);
        // The dialog shows the current balance of 50.
        assertEquals("50", dialog.dataBinding.tvGoin.getText().toString());
        dialog.dataBinding.tvBtn.performClick();
        await(() -> backend.state().mall.rewards.size() == 1);
        // Accepting the offer only creates a reward; no box open was recorded.
        assertTrue(backend.state().boxOpens.isEmpty());
    }

    /** A paid open costs the shown price, reveals the card and updates the cards and balance. */
    @Test
    public void openWithCoinsRevealsACard() throws Exception {
        BlindBoxFragment home = home();
        BlindBoxContentFragment first = page(home, 0);
        first.mDataBinding.rlOpenCoin.performClick();
        BlindCommonDialog confirm = last(BlindCommonDialog.class);
        // The confirmation text carries the price of 100 shown on the page.
        assertEquals("消耗100金币抽取盲盒\n是否确定抽取", confirm.dataBinding.tvConsume.getText().toString());
        confirm.dataBinding.tvConsumSure.performClick();

        // Card 0 turns to status 1 once the opened card comes back.
        await(() -> first.blindBoxCardAdapter.mListDate.get(0).getStatus() == 1);
        assertEquals("https://img.example/skin/1.png", last(CollectCardDialog.class).url);
        // 500 − 100 = 400 on screen and in the backend.
        await(() -> home.mDataBinding.tvCoinCount.getText().toString().equals("金币: 400"));
        assertEquals(400, backend.user().score);
        assertEquals("score", backend.state().boxOpens.get(0).type);
    }

    /** The free open's video callback opens without coins; a hidden box leads to its activation. */
    @Test
    public void freeOpenOfTheHiddenBoxLeadsToActivation() throws Exception {
        // With 4 stored for this user, the test expects the activation intent to carry skinId 4.
        box().opened.put(backend.user().id, 4);
        BlindBoxFragment home = home();
        page(home, 0).mDataBinding.rlOpenFree.performClick();

        // Runs the free open's video route with the game name, so no coins are charged.
        ARouteHelper.build("com.obvadex.blindbox.BlindBoxFragment.videoFreeComp").invoke(GAME);
        await(() -> last(BlindCommonDialog.class) != null);
        BlindCommonDialog dialog = last(BlindCommonDialog.class);
        assertEquals(View.VISIBLE, dialog.dataBinding.llTypeActive.getVisibility());
        // Drops earlier started activities, so the next intent read comes from the activation
        // button.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        dialog.dataBinding.tvActiveSure.performClick();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AtlasActiveActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("skinId", 0));
        // The score stays 500, and the open is recorded as "free".
        assertEquals(500, backend.user().score);
        assertEquals("free", backend.state().boxOpens.get(0).type);
    }

    /** With every box open, opening asks for a reset; its video callback closes them all again. */
    @Test
    public void emptyBoxesAreResetAfterTheVideo() throws Exception {
        // 9 marks all nine cards as open, so opening asks for a reset instead.
        box().opened.put(backend.user().id, 9);
        BlindBoxFragment home = home();
        BlindBoxContentFragment first = page(home, 0);
        first.mDataBinding.rlOpenCoin.performClick();
        BlindCommonDialog dialog = last(BlindCommonDialog.class);
        assertEquals(View.VISIBLE, dialog.dataBinding.llTypeReset.getVisibility());
        dialog.dataBinding.tvResetSure.performClick();

        // Runs the reset's video route. Afterwards card 8 is back to status 0 and the backend
        // count is 0.
        ARouteHelper.build("com.obvadex.blindbox.BlindBoxFragment.videoResetCom").invoke(GAME);
        await(() -> first.blindBoxCardAdapter.mListDate.get(8).getStatus() == 0);
        assertEquals(0, (int) box().opened.get(backend.user().id));
    }

    /** A game without boxes: its page shows the empty view and no picture strip. */
    @Test
    public void gameWithoutBoxesShowsAnEmptyPage() throws Exception {
        // Removes the second box from the backend, so the second game's page has no boxes.
        backend.state().blindBoxes.remove(1);
        BlindBoxFragment home = home();
        page(home, 0).mDataBinding.ivRight.performClick();
        await(() -> page(home, 1) != null && page(home, 1).blindBoxBottomAdapter.notifyBean != null
                && page(home, 1).mDataBinding.tvEmpty.getVisibility() == View.VISIBLE);
        // The picture strip has no items for this game.
        assertEquals(0, page(home, 1).blindBoxBottomAdapter.getItemCount());
    }

    /** A closed home page no longer follows the login. */
    @Test
    public void closedHomeNoLongerFollowsTheLogin() throws Exception {
        BlindBoxFragment home = home();
        // The login change happens after the hosts are destroyed; it must run without error, and
        // the view model still holds its activity.
        BlindBoxScreens.close();
        LoginHelp.getInstance().setUserInfoBean(new UserInfoBean());
        assertNotNull(home.mViewModel.mActivity);
    }

    /** After a rotation the restored pages keep their arrows, and these still move between games. */
    @Test
    public void recreatedHomeKeepsItsPagesWorking() throws Exception {
        home();
        // Recreates the activity as a rotation would and returns the home fragment the fragment
        // manager restored.
        BlindBoxFragment home = BlindBoxScreens.recreate();
        // The restored pages are found through their views, and the test waits until the first one
        // shows a game name.
        await(() -> shown(home, 0) != null && shown(home, 0).mDataBinding.gtvName.length() > 0);
        BlindBoxContentFragment first = shown(home, 0);
        assertEquals(View.VISIBLE, first.mDataBinding.ivRight.getVisibility());
        first.mDataBinding.ivRight.performClick();
        // Waits until the pager has moved to position 1 and that page is bound.
        await(() -> home.mDataBinding.blindVp.getCurrentItem() == 1 && shown(home, 1) != null);
        assertEquals("和平精英", shown(home, 1).mDataBinding.gtvName.getText().toString());
    }
}
