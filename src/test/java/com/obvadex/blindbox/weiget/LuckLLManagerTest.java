/*
 * Checks that LuckLLManager's smooth scroll aims at the requested position and moves at a speed
 * that does not change with screen density.
 */
package com.obvadex.blindbox.weiget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class LuckLLManagerTest {

    /** The smooth scroll it starts heads for the asked position at one millisecond a pixel. */
    @Test
    public void smoothScrollTakesOneMillisecondAPixelOnEveryDensity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView.SmoothScroller[] started = new RecyclerView.SmoothScroller[1];
        // Overriding startSmoothScroll captures the scroller the manager builds, without running
        // it on a RecyclerView that has no layout.
        LuckLLManager manager = new LuckLLManager(app) {
            @Override
            public void startSmoothScroll(RecyclerView.SmoothScroller smoothScroller) {
                started[0] = smoothScroller;
            }
        };
        manager.smoothScrollToPosition(new RecyclerView(app), new RecyclerView.State(), 40);

        assertEquals(40, started[0].getTargetPosition());
        // Looks up calculateSpeedPerPixel by reflection on the runtime class of the captured
        // scroller and calls it with plain DisplayMetrics.
        Method speed = started[0].getClass().getMethod("calculateSpeedPerPixel", DisplayMetrics.class);
        speed.setAccessible(true);
        // Checks 160 and 480 dpi. Both must give exactly 1 ms per pixel, so the speed is not
        // scaled by density.
        for (int dpi : new int[]{DisplayMetrics.DENSITY_MEDIUM, DisplayMetrics.DENSITY_XXHIGH}) {
            DisplayMetrics metrics = new DisplayMetrics();
            metrics.densityDpi = dpi;
            assertEquals(1f, (float) speed.invoke(started[0], metrics), 0f);
        }
    }
}
