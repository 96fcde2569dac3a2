/*
 * Robolectric test of the ad facade once AdSdkManager is initialised: a banner is shown into a
 * container at a size given in dp, and an interstitial is loaded with only the application
 * context. The main looper is advanced 300 ms so both ads appear; the interstitial lands on the
 * top activity, and tapping 关闭 removes it while the banner stays.
 */
package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.synevia.main.ui.Screen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdFacadeTest {

    /** A banner fills its container at the size asked; an interstitial asked with no page shows on the top page. */
    @Test
    public void bannerFillsItsContainerAndInterstitialShowsOnTheTopPage() {
        AdSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_SECRET");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        BannerManager.getInstance().showBanner("95722", container, 360, 60);
        // No activity is passed, only the application, so the interstitial has to find the current
        // top page itself.
        AdManager.getInstance().loadAd(RuntimeEnvironment.getApplication(), "95731", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TextView banner = (TextView) container.getChildAt(0);
        // The banner width is asked in dp and laid out in pixels: 360 times the screen density,
        // with a tolerance of 1 for rounding.
        assertEquals(360 * activity.getResources().getDisplayMetrics().density, banner.getLayoutParams().width, 1);
        assertEquals("[banner广告 95722, 插屏广告 95731, 关闭]", Screen.of(activity).toString());

        Screen.click(activity, "关闭");
        assertEquals("[banner广告 95722]", Screen.of(activity).toString());
    }
}
