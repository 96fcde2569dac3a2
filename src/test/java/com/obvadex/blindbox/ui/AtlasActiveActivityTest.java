/*
 * Tests the hidden-skin activation screen, which is reached through the "/BlindBox/altasactive"
 * route with skinId 4. setUp initialises the router and store and adds a lottery round for the
 * current user and that skin to the backend state. Tests change that round's hiddenIndex and
 * opened boxes either before the screen loads or after it. activation navigates, builds the
 * started activity with BlindBoxScreens.started and polls until mAtlasLotteryBean is set. Video
 * results are produced by invoking the videoTry route directly.
 */
package com.obvadex.blindbox.ui;

import static com.obvadex.blindbox.BlindBoxScreens.await;
import static com.obvadex.blindbox.BlindBoxScreens.frames;
import static com.obvadex.blindbox.BlindBoxScreens.init;
import static com.obvadex.blindbox.BlindBoxScreens.last;
import static com.obvadex.blindbox.BlindBoxScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dn.drouter.ARouteHelper;
import com.obvadex.blindbox.weiget.BlindCommonDialog;
import com.obvadex.blindbox.weiget.CollectCardDialog;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.StandInBackend;

import backend.State;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AtlasActiveActivityTest {
    /**
     * The skin of the round and of the route's skinId extra; the card URL the test expects ends in
     * this number.
     */
    private static final int HIDDEN_SKIN = 4;

    @Rule
    public final StandInBackend backend = new StandInBackend();

    private State.Round round;

    /** A round for the hidden skin with the skin in the first box. */
    @Before
    public void setUp() {
        init();
        round = new State.Round();
        round.userId = backend.user().id;
        round.skinId = HIDDEN_SKIN;
        // Added before any screen starts, so the first request for the round finds it.
        backend.state().lottery.rounds.add(round);
    }

    private AtlasActiveActivity activation() throws InterruptedException {
        RouteProvider.getInstance().build("/BlindBox/altasactive").withInt("skinId", HIDDEN_SKIN).greenChannel().navigation();
        AtlasActiveActivity activity = started(AtlasActiveActivity.class);
        await(() -> activity.mAtlasLotteryBean != null);
        return activity;
    }

    /** A fresh round shows where the hidden box is, gathers the boxes for 2 s and spreads them again. */
    @Test
    public void freshRoundShowsTheHiddenBoxThenShuffles() throws Exception {
        AtlasActiveActivity activity = activation();
        assertEquals("激活隐藏盲盒", activity.mDataBinding.titleBar.titleView.getText().toString());
        // Right after loading, box 0 is shifted right of its place, which is where the hidden box
        // is shown.
        assertTrue(activity.itemRootViewArray.get(0).getTranslationX() > 0);

        // After the 2000 ms gather, each of the nine boxes has an empty label, no shift and a
        // hidden hint view.
        frames(2000);
        for (int i = 0; i < 9; i++) {
            assertEquals("", activity.itemDescViewArray.get(i).getText().toString());
            assertEquals(0f, activity.itemRootViewArray.get(i).getTranslationX(), 0f);
            assertEquals(View.INVISIBLE, activity.itemHindViewArray.get(i).getVisibility());
        }
    }

    /** The picked box is opened after the video; finding the skin lights it and activates the box. */
    @Test
    public void pickedBoxWithTheSkinActivatesIt() throws Exception {
        AtlasActiveActivity activity = activation();
        // ctl1 picks box index 0, as the recorded draw at the end of this test shows.
        activity.mDataBinding.ctl1.performClick();
        activity.mDataBinding.tvTry.performClick();

        ARouteHelper.build("com.obvadex.blindbox.ui.AtlasActiveActivity.videoTry").invoke();
        // getText returns a CharSequence, so contentEquals compares the label by content.
        await(() -> "已激活".contentEquals(activity.mDataBinding.tvTry.getText()));
        assertEquals("https://img.example/skin/4.png", last(CollectCardDialog.class).url);
        // The backend records that this user has lit the hidden skin.
        assertTrue(backend.state().atlasSkin(HIDDEN_SKIN).litBy.contains(backend.user().id));
        assertEquals(0, backend.state().lottery.draws.get(0).boxIndex);
    }

    /** A draw past the round's limit is refused with 99; closing the notice starts a new round. */
    @Test
    public void drawPastTheLimitStartsANewRound() throws Exception {
        // Moves the skin to box 8, so picking box 0 does not find it.
        round.hiddenIndex = 8;
        AtlasActiveActivity activity = activation();
        // The limit of 1 is set after loading, and box 7 is already open, so the draw goes past
        // the limit.
        backend.state().lottery.totalMaxCount = 1;
        round.opened.add(7);
        activity.mDataBinding.ctl1.performClick();
        activity.mDataBinding.tvTry.performClick();

        ARouteHelper.build("com.obvadex.blindbox.ui.AtlasActiveActivity.videoTry").invoke();
        await(() -> last(BlindCommonDialog.class) != null);
        BlindCommonDialog notice = last(BlindCommonDialog.class);
        assertEquals(View.VISIBLE, notice.dataBinding.llTypeEnough.getVisibility());
        notice.dataBinding.ivClose.performClick();
        // Closing the notice starts a new round: the round's opened list is emptied and no draw is
        // kept.
        await(() -> backend.state().lottery.rounds.get(0).opened.isEmpty());
        assertTrue(backend.state().lottery.draws.isEmpty());
    }

    /** A cell tapped before the round has arrived chooses nothing. */
    @Test
    public void cellTappedBeforeTheRoundArrivesChoosesNothing() {
        AtlasActiveActivity activity;
        // The navigation, start and tap happen while the test holds backend.server's monitor,
        // which the test relies on to keep the round from arriving before the tap.
        synchronized (backend.server) {
            RouteProvider.getInstance().build("/BlindBox/altasactive").withInt("skinId", HIDDEN_SKIN).greenChannel().navigation();
            activity = started(AtlasActiveActivity.class);
            activity.mDataBinding.ctl1.performClick();
        }
        // -1 means no box is selected.
        assertEquals(-1, activity.selectPosition);
    }

    /** A box opened meanwhile elsewhere is refused; no card, and the boxes show it open. */
    @Test
    public void refusedOpenShowsTheBoxesAsTheyAre() throws Exception {
        // Box 8 is open before loading. Box 1 is opened only after the screen has loaded, so the
        // screen still shows box 1 closed.
        round.opened.add(8);
        AtlasActiveActivity activity = activation();
        round.opened.add(1);
        // ctl2 picks box index 1, the box already opened behind the screen's back.
        activity.mDataBinding.ctl2.performClick();
        activity.mDataBinding.tvTry.performClick();

        ARouteHelper.build("com.obvadex.blindbox.ui.AtlasActiveActivity.videoTry").invoke();
        // After the refusal the screen redraws with box 1 open, no card dialog appears and no draw
        // is recorded.
        await(() -> activity.itemContentViewArray.get(1).getVisibility() == View.INVISIBLE);
        assertNull(last(CollectCardDialog.class));
        assertTrue(backend.state().lottery.draws.isEmpty());
    }
}
