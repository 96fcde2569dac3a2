/*
 * Drives the mall and its search through Robolectric as the app opens them. Each test starts a
 * route or a start helper, takes the launched intent with started(), builds that activity, and
 * polls with await until the asynchronously loaded data reaches the views. stock() resets the
 * backend to two games and three skins: game 1 owns skins 1 and 2, game 2 owns skin 3, and each
 * reward is 100 × id. It also empties the HTTP cache directory so titles from an earlier run do
 * not come back. forgetThePick() clears the saved pick after each test, and texts() flattens
 * visible TextView text for the assertions.
 */
package com.obvadex.walk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.optimize.AdSdkManager;
import com.obvadex.optimize.FavoriteSkinHelper;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.StandInBackend;
import com.obvadex.walk.activity.mall.MallActivity;
import com.obvadex.walk.activity.search.SearchMallActivity;
import com.obvadex.walk.databinding.ActivitySearchMallBinding;
import com.synevia.main.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.State;

/** The walk mall and its search, started as the program starts them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalkMallTest {
    @Rule
    public final StandInBackend backend = new StandInBackend();

    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void stock() {
        AdSdkManager.getInstance().init(app, "YOUR_APP_ID", "YOUR_APP_SECRET");
        // the game titles are cached between requests
        File[] cached = new File(System.getProperty("java.io.tmpdir"), "http_cache").listFiles();
        // listFiles returns null when the cache directory does not exist yet, so an empty array
        // stands in and the loop does nothing.
        for (File f : cached == null ? new File[0] : cached) {
            f.delete();
        }
        State state = backend.state();
        state.games.clear();
        state.skins.clear();
        backend.user().favourites.clear();
        String[][] skins = {{"1", "王者荣耀", "星辰之子"}, {"2", "王者荣耀", "海之征途"}, {"3", "和平精英", "沙漠行者"}};
        for (String[] row : skins) {
            State.Skin s = new State.Skin();
            s.id = Integer.parseInt(row[0]);
            // Rows naming the first game get gameId 1 and every other row gets 2, matching the ids
            // given to the games below.
            s.gameId = row[1].equals("王者荣耀") ? 1 : 2;
            s.skin = row[2];
            // For example, skin 3 gets 300, which the search test expects to see as "300金币".
            s.skinReward = 100 * s.id;
            state.skins.add(s);
        }
        for (int id = 1; id <= 2; id++) {
            State.Game g = new State.Game();
            g.id = id;
            g.game = id == 1 ? "王者荣耀" : "和平精英";
            state.games.add(g);
        }
    }

    @After
    public void forgetThePick() {
        // The pick lives in a singleton that outlasts a test, so it is cleared here; otherwise the
        // next test would start with the previous test's skin chosen.
        FavoriteSkinHelper.INSTANCE().saveFavorite(null);
        FavoriteSkinHelper.INSTANCE().setChanged(false);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 60 s of real time. Each round sleeps 20 ms so background threads can
        // progress, then runs main-looper tasks falling due within 20 ms of looper time. If the
        // deadline passes, the assertTrue below fails the test.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Texts of the shown TextViews under view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only shown views count, so a TextView that is hidden itself, or under a hidden parent,
        // adds nothing; Buttons and EditTexts are TextViews and do count.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    <T extends Activity> T started(Class<T> type) {
        // Takes the oldest recorded start and checks its class first; if nothing was started, the
        // intent is null and the next line throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the recorded intent, so it receives the same extras the app
        // sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens /mall/mallpager and waits for the first game's skins. */
    MallActivity openMall() throws Exception {
        RouteProvider.getInstance().build("/mall/mallpager").navigation();
        MallActivity mall = started(MallActivity.class);
        // The second skin of game 1 appearing means the first tab's list has loaded.
        await(() -> texts(mall.mDataBinding.vp).contains("海之征途"));
        return mall;
    }

    @Test
    public void theMallShowsOneTabPerGameAndTheFirstGamesSkins() throws Exception {
        MallActivity mall = openMall();
        List<String> tabs = texts(mall.mDataBinding.mit);
        assertTrue(tabs.toString(), tabs.containsAll(List.of("王者荣耀", "和平精英")));
        assertTrue(texts(mall.mDataBinding.vp).containsAll(List.of("星辰之子", "100金币", "海之征途", "200金币")));
        // Skin 3 belongs to game 2, so it must not appear on the first game's tab.
        assertTrue(!texts(mall.mDataBinding.vp).contains("沙漠行者"));

        mall.mDataBinding.tvSearchText.performClick();
        started(SearchMallActivity.class);
        mall.mDataBinding.ivBack.performClick();
        assertTrue(mall.isFinishing());
    }

    @Test
    public void aPickedSkinBecomesTheGoal() throws Exception {
        MallActivity mall = openMall();
        RecyclerView rv = mall.findViewById(R.id.rv);
        // The second row of the first game's list is skin 2, which is why the favourite awaited
        // below is 2.
        View second = rv.getChildAt(1);
        second.performClick();
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.iv_select).getVisibility());

        mall.findViewById(R.id.ll_move).performClick();
        // Confirming sends the pick to the backend asynchronously, so the test polls for the
        // stored favourite.
        await(() -> backend.user().favourites.contains(2));
        assertTrue(mall.isFinishing());
    }

    /** The search also runs with an empty word, which lists every skin. */
    @Test
    public void searchFindsSkinsByNameOrGameAndPicksOne() throws Exception {
        SearchMallActivity.Companion.start(app);
        SearchMallActivity search = started(SearchMallActivity.class);
        ActivitySearchMallBinding page = search.mDataBinding;

        page.etSearchText.setText("");
        page.tvSearchBtn.performClick();
        // An empty word returns all three skins.
        await(() -> page.rv.getAdapter().getItemCount() == 3);

        page.etSearchText.setText(" 沙漠 ");
        page.tvSearchBtn.performClick();
        // The padded word still matches exactly skin 3, name and reward, so spaces around the word
        // do not stop the match.
        await(() -> texts(page.rv).equals(List.of("沙漠行者", "300金币")));

        page.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        page.llMove.performClick();
        await(() -> backend.user().favourites.contains(3));
        // Confirming a pick from the search leads on to MainActivity.
        started(MainActivity.class);
    }
}
