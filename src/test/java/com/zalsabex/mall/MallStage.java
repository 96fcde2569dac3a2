/*
 * Builds the fixture that every mall test opens in a try-with-resources block. The constructor
 * initialises the ad SDK, clears the HTTP cache, starts a backend on a free port, points
 * HttpManager at it and seeds two games, three skins and one user. route and host put a route page
 * into a fresh activity. await, row and texts drive the main looper and read what the screen
 * shows. close ends pending calls and stops the server.
 */
package com.zalsabex.mall;

import static org.junit.Assert.fail;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.optimize.AdSdkManager;
import com.obvadex.optimize.HttpManager;
import com.obvadex.optimize.StandInBackend;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.ToastUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.State;

/** The backend stand-in with test games, skins and user, and the mall's route pages hosted in an activity. */
final class MallStage implements AutoCloseable {
    /**
     * This is the running backend; tests change its state directly to set up cases.
     */
    final BackendServer server;
    /**
     * This is the first user in the backend's state. Tests change its coins, active points,
     * diamonds and favourites and then read them back.
     */
    final State.User user;

    MallStage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.getInstance().init(app, "YOUR_APP_ID", "YOUR_APP_SECRET");
        // Clears the shared toast so that no toast from an earlier test carries over.
        ToastUtils.toast = null;
        // Deletes the HTTP cache directory in the temp folder, so no answer cached by an earlier
        // test is served again.
        deleteAll(new File(System.getProperty("java.io.tmpdir"), "http_cache"));
        // Port 0 lets the system choose a free port, which port() then reports.
        server = BackendServer.start(0);
        // Sets the backend address before any page makes a request.
        System.setProperty(HttpManager.BACKEND, "http://127.0.0.1:" + server.port());
        State state = server.state();
        // The seeded games and skins are cleared first, so every test starts from the two games
        // and three skins below plus whatever it adds itself.
        state.games.clear();
        state.skins.clear();
        game(1, "王者荣耀");
        game(2, "和平精英");
        skin(1, 1, "星辰之子", 800, 60);
        skin(2, 1, "海之征途", 300, 20);
        skin(3, 2, "沙漠行者", 450, 30);
        // Active is set to 30, which is below skin 1's 60 but above skin 2's 20 and skin 3's 30 or
        // equal to it.
        user = state.users.get(0);
        user.score = 500;
        user.active = 30;
        user.diamond = 60000;
        user.favourites.clear();
    }

    /**
     * Adds a game to the live state; later requests from pages see it.
     */
    void game(int id, String name) {
        State.Game g = new State.Game();
        g.id = id;
        g.game = name;
        server.state().games.add(g);
    }

    /**
     * Adds a skin to the live state and returns it, so a test can set more fields before a page
     * loads it.
     */
    State.Skin skin(int id, int gameId, String name, int reward, int active) {
        State.Skin s = new State.Skin();
        s.id = id;
        s.gameId = gameId;
        s.skin = name;
        s.skinReward = reward;
        s.skinActive = active;
        server.state().skins.add(s);
        return s;
    }

    /** The view of a list row, scrolled into sight. */
    static View row(RecyclerView list, int position) {
        // Scrolling and then idling lets the list lay out the row.
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out row,
        // and the call then throws.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity of the latest {@link #route}. */
    static ActivityController<FragmentActivity> host;

    /** The page of a route, added to a fresh activity and shown. */
    static <T extends Fragment> T route(String path) {
        // The page comes from the router before the activity exists and is added with commitNow,
        // so its view is created before the looper is idled.
        @SuppressWarnings("unchecked") T page = (T) RouteProvider.getInstance().build(path).navigation();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        return page;
    }

    /**
     * Runs the main looper, its clock going with the wall clock, until the condition holds (HTTP
     * answers arrive on it, ads after their load time); at most 60 s (a loaded machine is slow).
     */
    static void await(BooleanSupplier condition) {
        // The 60 s limit uses wall-clock time. Each round runs 20 ms of looper time, checks the
        // condition, then sleeps 20 ms, so the condition is checked only after looper work has
        // run.
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into an AssertionError, so it fails the test instead of
                // being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Texts of the shown TextViews under view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown is false when the view or any of its ancestors is not visible, so hidden texts
        // are left out.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        // The walk is depth-first with each parent before its children. A TextView that is also a
        // ViewGroup would add both its own text and its children's texts.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void deleteAll(File file) {
        // listFiles returns null for a plain file or a missing path, so both of these reach delete
        // directly. A missing cache directory is therefore not an error.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        // The result of delete is not checked.
        file.delete();
    }

    @Override
    public void close() {
        // Pending calls are ended before the server stops.
        StandInBackend.endCalls();
        server.stop();
    }
}
