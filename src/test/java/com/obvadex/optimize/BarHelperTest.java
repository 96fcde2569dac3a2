/*
 * Checks under Robolectric that what is set on StatusBarUtils reaches the activity's window after
 * init(). The status and navigation bar colours must equal the resolved resource colours, and the
 * dark-font setting must turn on the light-status-bar system UI flag.
 */
package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarHelperTest {

    @Test
    public void colourResourcesAndDarkFontReachTheWindow() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StatusBarUtils bar = StatusBarUtils.with(activity);
        // The setters take colour resource ids, not colour ints, so the assertions below resolve
        // the same ids with ContextCompat.getColor before comparing.
        bar.setStatusBarColor(android.R.color.holo_red_dark);
        bar.setNavigationBarColor(android.R.color.holo_blue_dark);
        bar.setDarkFont(true);
        bar.init();

        Window window = activity.getWindow();
        assertEquals(ContextCompat.getColor(activity, android.R.color.holo_red_dark), window.getStatusBarColor());
        assertEquals(ContextCompat.getColor(activity, android.R.color.holo_blue_dark), window.getNavigationBarColor());
        // Dark font shows up as SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the decor view. Only that bit
        // is masked out, since other visibility flags may be set as well.
        assertTrue((window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }
}
