package com.obvadex.blindbox.ui;

import static com.obvadex.blindbox.BlindBoxScreens.await;
import static com.obvadex.blindbox.BlindBoxScreens.frames;
import static com.obvadex.blindbox.BlindBoxScreens.init;
import static com.obvadex.blindbox.BlindBoxScreens.last;
import static com.obvadex.blindbox.BlindBoxScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.blindbox.ui.adapter.AtlasContentAdapter;
import com.obvadex.blindbox.weiget.BlindCommonDialog;
import com.obvadex.blindbox.weiget.BlindRuleDialg;
import com.obvadex.blindbox.weiget.CollectCardDialog;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.StandInBackend;

import backend.State;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs on the JVM under Robolectric, so views, clicks and frames are simulated and no device is
 * needed.
 */
@RunWith(RobolectricTestRunner.class)
public class AtlasActivityTest {
    /**
     * A JUnit rule that gives each test its own backend, whose state and user the helpers below
     * read and change.
     */
    @Rule
    public final StandInBackend backend = new StandInBackend();

    @Before
    public void setUp() {
        // The BlindBoxScreens helpers are set up before each test, because await, frames, started
        // and last all depend on them.
        init();
    }

    /**
     * Opens the atlas the way the app does and returns it only once it can be clicked. Tests that
     * need particular backend state must seed it before calling this.
     */
    private AtlasActivity atlas() throws InterruptedException {
        // The "game" extra chooses which game's atlas is loaded. The backend data and openBoxes
        // use this same game name, so the two must stay in step.
        RouteProvider.getInstance().build("/BlindBox/altas").withString("game", "王者荣耀").greenChannel().navigation();
        AtlasActivity atlas = started(AtlasActivity.class);
        // Each poll calls grid, which advances 50 frames through page, so the wait also drives
        // layout. It returns only when the adapter exists, the first tab's skin list has arrived
        // and the grid has at least one child.
        await(() -> atlas.atlasContentAdapter != null && atlas.mAtlasTitleArray.get(0).getSkinBean() != null && grid(atlas) != null);
        return atlas;
    }

    /** The first group's page. */
    private static AtlasContentAdapter.GroupViewHolder page(AtlasActivity atlas) {
        // Advances frames so that the ViewPager's inner RecyclerView creates and binds the page
        // before it is looked up.
        frames(50);
        // The ViewPager's first child is its internal RecyclerView. Its view holders are the group
        // pages.
        RecyclerView pages = (RecyclerView) atlas.mDataBinding.viewpager.getChildAt(0);
        // Returns null while position 0 has no bound holder, which lets callers poll for it.
        return (AtlasContentAdapter.GroupViewHolder) pages.findViewHolderForAdapterPosition(0);
    }

    /** The first group's grid of skins, once laid out. */
    private static RecyclerView grid(AtlasActivity atlas) {
        AtlasContentAdapter.GroupViewHolder page = page(atlas);
        // An empty grid counts as not ready, so callers keep waiting rather than clicking a child
        // that does not exist.
        return page == null || page.rcvAtlas.getChildCount() == 0 ? null : page.rcvAtlas;
    }

    /** The user has opened n boxes of the game. */
    private void openBoxes(int n) {
        // Adds n open records for the current user and this game, with no other fields set. Call
        // it before atlas() so the page loads with them.
        for (int i = 0; i < n; i++) {
            State.BoxOpen open = new State.BoxOpen();
            open.userId = backend.user().id;
            open.game = "王者荣耀";
            backend.state().boxOpens.add(open);
        }
    }

    private State.AtlasSkin skin(int index) {
        // Reads the first group's skins straight from backend state, so changes the page makes
        // through the server show up here.
        return backend.state().atlases.get(0).skins.get(index);
    }

    /** The game's groups as tabs, the first group's skins and lit count; the rule dialog. */
    @Test
    public void atlasShowsTheGamesGroups() throws Exception {
        // Lighting skin 0 before the page loads is why the page should report "1" lit.
        skin(0).litBy.add(backend.user().id);
        AtlasActivity atlas = atlas();
        AtlasContentAdapter.GroupViewHolder page = page(atlas);

        assertEquals("图鉴", atlas.mDataBinding.titleBar.titleView.getText().toString());
        // The backend holds two groups, which become two tabs.
        assertEquals(2, atlas.mAtlasTitleArray.size());
        assertEquals("星辰系列:", page.mGtvName.getText().toString());
        assertEquals("1", page.mGtvActive.getText().toString());
        // The first group has three skins, and all of them are bound in the grid.
        assertEquals(3, grid(atlas).getAdapter().getItemCount());

        // The title bar's submit view opens the rule dialog.
        atlas.mDataBinding.titleBar.submitView.performClick();
        assertNotNull(last(BlindRuleDialg.class));
    }

    /** A skin earned by opening boxes is received, shown as a card and lit. */
    @Test
    public void earnedSkinIsReceived() throws Exception {
        // The three opens are recorded before the page loads, so its first fetch already counts
        // them when the second skin is clicked.
        openBoxes(3);
        AtlasActivity atlas = atlas();
        grid(atlas).getChildAt(1).performClick();

        await(() -> last(CollectCardDialog.class) != null);
        // The card shows the image URL of the clicked skin, the one at grid position 1.
        assertEquals("https://img.example/skin/2.png", last(CollectCardDialog.class).url);
        // Receiving the skin lights it for this user on the server.
        assertTrue(skin(1).litBy.contains(backend.user().id));
    }

    /** With the group lit, a picked skin is exchanged for active points; short of them says so. */
    @Test
    public void pickedSkinIsExchangedForActivePoints() throws Exception {
        // Lighting all three skins lights the whole group, which this test relies on to allow an
        // exchange.
        for (int i = 0; i < 3; i++) {
            skin(i).litBy.add(backend.user().id);
        }
        // 20 active points is too few for the exchange, so the first attempt shows the not-enough
        // section.
        backend.user().active = 20;
        AtlasActivity atlas = atlas();
        AtlasContentAdapter.GroupViewHolder page = page(atlas);
        // Picks the first skin before pressing exchange.
        grid(atlas).getChildAt(0).performClick();
        page.mTvExchange.performClick();
        await(() -> last(BlindCommonDialog.class) != null);
        assertEquals(View.VISIBLE, last(BlindCommonDialog.class).dataBinding.llTypeAcitveNotEnough.getVisibility());

        // The second attempt calls onExchange directly with the first skin's bean, bypassing the
        // grid. It has 100 points this time.
        backend.user().active = 100;
        atlas.onExchange(atlas.mAtlasTitleArray.get(0).getSkinBean().getList().get(0));
        await(() -> last(BlindCommonDialog.class).dataBinding.llTypeGet.getVisibility() == View.VISIBLE);
        assertEquals("恭喜您成功兑换\n《星辰之子》", last(BlindCommonDialog.class).dataBinding.tvTypeGetDesc.getText().toString());
        // The exchange cost 30 points: 100 before, 70 after.
        assertEquals(70, backend.user().active);
        assertTrue(skin(0).exchangedBy.contains(backend.user().id));
    }

    /** A skin received meanwhile elsewhere shows no card; the page shows it lit. */
    @Test
    public void skinReceivedElsewhereShowsNoCard() throws Exception {
        openBoxes(3);
        AtlasActivity atlas = atlas();
        // The skin is lit on the server only after the page has loaded, so the page still shows it
        // as receivable when it is clicked.
        skin(1).litBy.add(backend.user().id);
        grid(atlas).getChildAt(1).performClick();

        // Waits until the page's own copy of skin 1 reaches status 2, which shows the page
        // refreshed to the lit state instead of showing a card.
        await(() -> atlas.mAtlasTitleArray.get(0).getSkinBean().getList().get(1).getStatus() == 2);
        assertNull(last(CollectCardDialog.class));
    }

    /** Exchange on a group whose skins have not arrived yet does nothing. */
    @Test
    public void exchangeBeforeTheGroupsSkinsArriveDoesNothing() throws Exception {
        AtlasActivity atlas = atlas();
        // The tab switch and the click happen while this thread holds backend.server's monitor.
        // Any server code that synchronizes on it has to wait, so the exchange click is sure to
        // come before the second group's skins arrive.
        synchronized (backend.server) {
            atlas.mDataBinding.viewpager.setCurrentItem(1, false);
            frames(50);
            RecyclerView pages = (RecyclerView) atlas.mDataBinding.viewpager.getChildAt(0);
            // The second group's page sits at position 1 of the same inner RecyclerView.
            AtlasContentAdapter.GroupViewHolder second = (AtlasContentAdapter.GroupViewHolder) pages.findViewHolderForAdapterPosition(1);
            second.mTvExchange.performClick();
        }
        // Checked after the lock is released, so no dialog came out of the early click.
        assertNull(last(BlindCommonDialog.class));
    }
}
