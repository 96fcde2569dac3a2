/*
 * Checks that the main screen shows an interstitial only when it resumes after another activity.
 * MainActivityTest.open provides a running MainActivity. Pausing and resuming it on its own adds
 * no ad, while opening a WebViewObjActivity, pausing it and resuming main adds exactly one. count
 * finds the interstitial by its text on screen.
 */
package com.helper.adhelper.config.skipvideo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obvadex.optimize.AdSdkManager;
import com.obvadex.optimize.StandInBackend;
import com.obvadex.web.ui.WebViewObjActivity;
import com.synevia.main.ui.AppRun;
import com.synevia.main.ui.MainActivity;
import com.synevia.main.ui.MainActivityTest;
import com.synevia.main.ui.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleListenerTest {
    @Rule
    public final StandInBackend backend = new StandInBackend();

    /** Coming back to the main screen from the web page shows an interstitial; coming back from itself does not. */
    @Test
    public void returnFromWebPageShowsInterstitial() {
        AdSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_SECRET");
        ActivityController<MainActivity> main = MainActivityTest.open();
        main.pause().resume();
        // Half a second of idling gives a possible ad time to appear before counting.
        AppRun.idle(500);
        assertEquals(0, count(main.get()));
        ActivityController<WebViewObjActivity> web = Robolectric.buildActivity(WebViewObjActivity.class,
                new Intent().putExtra("title", "t").putExtra("url", "https://web.example/")).setup();
        // The web page pauses before main resumes, matching the order of a real return.
        web.pause();
        main.resume();
        AppRun.idle(500);
        assertEquals(1, count(main.get()));
    }

    private static long count(MainActivity main) {
        // Counts the visible texts that equal the interstitial's label.
        return Screen.of(main).stream().filter("插屏广告 95731"::equals).count();
    }
}
