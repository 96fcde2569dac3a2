/*
 * Runs SplashAdLoader with a 6000 ms limit against CommonAdSdk, whose loadTimeMs sets how long a
 * fill takes, and moves the main looper's clock by hand. A fill at the default 300 ms is shown in
 * the container and later dismissed. A fill set to 8000 ms ends in a timeout error and nothing is
 * shown.
 */
package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.common.adsdk.CommonAdSdk;
import com.dn.sdk.listener.DnOptimizeSplashAdListener;
import com.dn.sdk.loadAd.RequestInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashAdLoaderTest {

    /**
     * Each listener callback appends a label here, so the list shows the order of the callbacks as
     * well as their count.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * loadTimeMs is static and this test sets it to 8000, so it is reset to 300 for the tests that
     * follow.
     */
    @After
    public void tearDown() {
        CommonAdSdk.loadTimeMs = 300;
    }

    private SplashAdLoader load(FrameLayout container) {
        return SplashAdLoader.load(new RequestInfo("95728", container), 6000, new DnOptimizeSplashAdListener() {
            public void onAdLoad() { calls.add("load"); }
            public void onAdError(int code, String msg) { calls.add(code + " " + msg); }
            public void onAdShow() { calls.add("show"); }
            public void onAdExposure() { calls.add("exposure"); }
            public void onAdClicked() { calls.add("click"); }
            public void onAdDismissed() { calls.add("dismissed"); }
        });
    }

    /** A fill in time is shown at once and closes itself; a fill after 6 s is never shown. */
    @Test
    public void splashShownWhenFilledInTimeAndDroppedAfterTheTimeout() {
        AdSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_SECRET");
        FrameLayout container = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());

        load(container);
        // 300 ms of looper time covers the default fill, so load, show and exposure have all run
        // and the ad view sits in the container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("[load, show, exposure]", calls.toString());
        assertEquals(1, container.getChildCount());
        // Three seconds later the splash has dismissed itself and removed its view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("[load, show, exposure, dismissed]", calls.toString());
        assertEquals(0, container.getChildCount());

        calls.clear();
        CommonAdSdk.loadTimeMs = 8000;
        load(container);
        // With fills taking 8000 ms, the 6000 ms limit runs out first and reports the error; by 9
        // s the late fill has arrived and is dropped, with no show and no child view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("[0 request TimeOut]", calls.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("[0 request TimeOut]", calls.toString());
        assertEquals(0, container.getChildCount());
    }
}
