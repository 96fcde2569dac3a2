/*
 * Checks that ScreenAdapter.adapt rescales the density so that a screen 411 dp wide at xxhdpi
 * measures 375 dp.
 */
package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreenMetricsTest {

    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void adaptMakesTheScreen375DpWide() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // At xxhdpi the 411 dp width is 1233 px; after adapting, 1233 px divided by the new
        // density gives 375, within 0.01.
        ScreenAdapter.adapt(activity, 375f);

        int widthPx = DensityUtils.getScreenWidth(activity);
        assertEquals(375f, ScreenUtils.px2dp(activity, widthPx), 0.01f);
        // dp2px without a Context follows the adapted density too
        assertEquals(widthPx, DensityUtils.dp2px(375f));
    }
}
