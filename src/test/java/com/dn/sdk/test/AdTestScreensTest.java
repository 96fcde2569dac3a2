/*
 * Walks the ad test screens: the /test/adSdk fragment, TestActivity, and the custom-render feed
 * list. Every test initialises the SDK first, clicks buttons by their text through Screen, and
 * advances the main looper with idle so that delayed ad loads complete. Listener callbacks are
 * read back from Robolectric's ShadowLog under each listener's tag. Toasts, view texts and started
 * intents show the other results.
 */
package com.dn.sdk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvadex.optimize.AdSdkManager;
import com.obvadex.optimize.RouteProvider;
import com.synevia.main.ui.Screen;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdTestScreensTest {

    @Before
    public void initAdSdk() {
        AdSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_SECRET");
    }

    /**
     * Runs main-looper work that is due within ms milliseconds of fake time.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Returns the messages logged under the given tag, in order; the screens log each callback
     * under their listener's name.
     */
    private static List<String> events(String listener) {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(listener)) {
            events.add(item.msg);
        }
        return events;
    }

    /** The /test/adSdk page's buttons load a template, a banner, an interstitial and reward videos, and open the feed list. */
    @Test
    public void adSdkPageButtonsShowTheirAds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = (Fragment) RouteProvider.getInstance().build("/test/adSdk").navigation();
        // The routed Fragment is added to the content view with commitNow, so its buttons can be
        // clicked at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        Screen.click(activity, "信息流模板");
        idle(300);
        assertTrue(Screen.of(activity).contains("信息流模板广告 95719"));
        Screen.click(activity, "Banner");
        Screen.click(activity, "插屏广告");
        idle(300);
        List<String> shown = Screen.of(activity);
        // Only the last three texts are checked, because the banner, the interstitial and its
        // close button follow the page's own buttons.
        assertEquals("[banner广告 95731, 插屏广告 95731, 关闭]", shown.subList(shown.size() - 3, shown.size()).toString());
        Screen.click(activity, "关闭");

        Screen.click(activity, "加载激励视频");
        idle(300);
        // The first idle lets the video load and show; the next five seconds let it complete and
        // close.
        idle(5000);
        assertEquals("[onAdLoad, onAdShow, onAdExposure, onVideoComplete, onRewardVerify true, onAdClose]",
                events("RewardVideoFragmentLoadListener").toString());

        Screen.click(activity, "预加载激励视频");
        idle(300);
        Screen.click(activity, "展示激励视频");
        assertTrue(Screen.of(activity).contains("激励视频广告 95725"));
        // After preloading, showing reports only show and exposure to its own listener, because
        // loading was reported earlier.
        assertEquals("[onAdShow, onAdExposure]", events("RewardVideoShowListener").toString());

        Screen.click(activity, "自渲染信息流");
        assertEquals(NewsFeedCustomerRenderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The test activity asks the full-screen video with no ad id (the SDK answers no ad) and fits a template to the screen less 30 px. */
    @Test
    public void testActivityReportsTheFullScreenVideoErrorAndFitsTheTemplate() {
        // the page reads its display (Activity.getDisplay), which Robolectric gives only to activity contexts
        System.setProperty("robolectric.createActivityContexts", "true");
        TestActivity activity;
        try {
            activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        } finally {
            // Cleared in finally, so later activities in the run get default contexts even if
            // setup throws.
            System.clearProperty("robolectric.createActivityContexts");
        }

        Screen.click(activity, "全屏视频");
        idle(300);
        // The toast joins the callback name, the error code and the message.
        assertEquals("onAdError 40002 no ad for this id", ShadowToast.getTextOfLatestToast());

        Screen.click(activity, "信息流模板");
        idle(300);
        TextView ad = (TextView) activity.binding.container.getChildAt(0);
        assertEquals("信息流模板广告 95719", ad.getText().toString());
        // For the worked case, a 1080-pixel-wide screen gives 1050, and rounding is allowed up to
        // 2 pixels.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels - 30, ad.getLayoutParams().width, 2);

        Screen.click(activity, "加载激励视频");
        idle(300);
        idle(5000);
        assertEquals("onAdClose", ShadowToast.getTextOfLatestToast());
        // The last toast is onAdClose, so the reward verification is checked in the log instead.
        assertTrue(events("RewardVideoLoadListener").contains("onRewardVerify true"));
    }

    /** The custom-render page lists the five feed ads it loads, and keeps them when a row changes (a new holder binds it). */
    @Test
    public void customRenderPageListsFiveFeedAds() {
        NewsFeedCustomerRenderActivity activity = Robolectric.buildActivity(NewsFeedCustomerRenderActivity.class).setup().get();
        idle(300);
        assertEquals(Collections.nCopies(5, "信息流自渲染广告 95716"), Screen.of(activity));
        // Rebinding row 0 must still show five identical ads after the looper runs.
        activity.feedAdapter.notifyItemChanged(0);
        idle(1000);
        assertEquals(Collections.nCopies(5, "信息流自渲染广告 95716"), Screen.of(activity));
    }
}
