package com.synevia.main.ui;

import static org.junit.Assert.fail;
import android.app.Activity;
import android.content.Intent;

import com.obvadex.optimize.HttpManager;

import backend.BackendServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of the test run): brings up the backend stand-in, starts
 * the app from its launcher as on a first launch (agrees to the privacy dialog, grants the
 * permissions asked, lets the splash ad show and close) and prints what each screen shows, up to
 * the page the splash opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static List<String> last;

    private static void print(Activity activity) {
        List<String> texts = Screen.of(activity);
        if (!texts.equals(last)) {
            System.out.println("[" + activity.getClass().getSimpleName() + "] " + String.join(" | ", texts));
            last = texts;
        }
    }

    /** Opens each of the main screen's four pages by its tab and prints what the page shows. */
    private static void printPages(MainActivity main) throws InterruptedException {
        for (int i = 0; i < main.mTabTextList.size(); i++) {
            String title = main.mTabTextList.get(i);
            MainActivityTest.tab(main, title);
            for (int ms = 0; ms < 3000; ms += 250) {
                Thread.sleep(50);
                AppRun.idle(250);
            }
            List<String> texts = Screen.of(main.fragments.get(i).getView());
            System.out.println("[MainActivity page " + i + " " + title + "] " + String.join(" | ", texts));
        }
    }

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty(HttpManager.BACKEND, "http://127.0.0.1:" + server.port());
        System.out.println("backend stand-in on http://127.0.0.1:" + server.port());
        try {
            String launcher = AppRun.launcherName();
            Class<? extends Activity> page = AppRun.page(launcher);
            if (page == null) {
                fail("the manifest's launcher " + launcher + " has no class in the app");
            }
            Activity activity = AppRun.start(page, null);
            print(activity);
            Screen.click(activity, "同意");
            System.out.println("tap 同意");
            AppRun.idle(0);
            print(activity);
            String[] asked = AppRun.answerPermissions(activity, true);
            if (asked != null) {
                System.out.println("permissions asked and granted: " + String.join(", ", asked));
            }
            Intent next = null;
            for (int ms = 0; ms < 20_000 && next == null; ms += 250) {
                AppRun.idle(250);
                print(activity);
                next = AppRun.nextPage(activity);
            }
            if (next == null) {
                fail("the splash handed on to no page");
            }
            String target = next.getComponent().getClassName();
            System.out.println("starts " + target);
            Class<? extends Activity> nextPage = AppRun.page(target);
            if (nextPage == null) {
                fail("the splash opens " + target + ", which has no class in the app");
            }
            activity = AppRun.start(nextPage, next);
            AppRun.idle(1000);
            print(activity);
            if (activity instanceof MainActivity) {
                printPages((MainActivity) activity);
            }
        } finally {
            System.clearProperty(HttpManager.BACKEND);
            server.stop();
        }
    }
}
