/*
 * Drives the manifest's launcher page under Robolectric through the AppRun helpers. A first launch
 * shows the privacy dialog, stores consent once it is agreed to, asks for three permissions, shows
 * the splash ad and then starts the main page. A later launch, with consent and permissions
 * already in place, goes straight to the ad. Both paths end in assertStartsMainOnce.
 * CommonAdSdk.loadTimeMs is static and shared across tests, so tearDown puts it back to 300.
 */
package com.synevia.main.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.common.adsdk.CommonAdSdk;
import com.obvadex.optimize.ParamsBuilder;
import com.obvadex.optimize.SpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The privacy dialog and the splash, through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivity2Test {

    /**
     * The order matters, because assertArrayEquals compares this array element by element with the
     * permissions the page asked for.
     */
    private static final String[] ASKED = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private Class<? extends Activity> splash;

    @Before
    public void setUp() {
        // Checks that the manifest's launcher is still this splash, so the tests below exercise
        // the page they are written for.
        assertEquals("com.synevia.main.ui.SplashActivity2", AppRun.launcherName());
        splash = AppRun.page(AppRun.launcherName());
        assertNotNull(splash);
    }

    @After
    public void tearDown() {
        CommonAdSdk.loadTimeMs = 300;
    }

    /** The one page the splash hands on to, and that it hands on once. */
    private static void assertStartsMainOnce(Activity activity) {
        // nextPage takes the started intent off the queue, so a null on the second call proves
        // that no second page was started.
        assertEquals("com.synevia.main.ui.MainActivity", AppRun.nextPage(activity).getComponent().getClassName());
        assertNull(AppRun.nextPage(activity));
        assertTrue(activity.isFinishing());
    }

    private static Activity secondLaunch() {
        // Both agreement flags are stored and the permissions granted before the start, so the
        // page skips the dialog and the permission request.
        SpHelper.getInstance().getStore().putBoolean("main_agree_deal", true);
        ParamsBuilder.putBoolean("agreement_first", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        return AppRun.start(AppRun.page(AppRun.launcherName()), null);
    }

    @Test
    public void firstLaunchGoesConsentPermissionsSplashAdThenMain() {
        Activity activity = AppRun.start(splash, null);
        assertEquals("[xylpf, 用户协议与隐私政策]", Screen.of(activity).subList(0, 2).toString());

        Screen.click(activity, "同意");
        // Runs what the tap posted without moving the clock, so consent is stored and the
        // permission request made before the checks.
        AppRun.idle(0);
        assertTrue(SpHelper.getInstance().getStore().getBoolean("main_agree_deal", false));
        assertArrayEquals(ASKED, AppRun.answerPermissions(activity, true));

        // 300 ms is the default load time that tearDown restores, after which the ad and its skip
        // text are on screen.
        AppRun.idle(300);
        assertEquals("[xylpf, 开屏广告 95728, 跳过]", Screen.of(activity).toString());
        AppRun.idle(3000);
        assertStartsMainOnce(activity);
    }

    @Test
    public void splashAdThatTimesOutStillHandsOnToMain() {
        // A load time well past the splash's wait, so the ad never finishes loading before the
        // page gives up on it.
        CommonAdSdk.loadTimeMs = 10_000;
        Activity activity = secondLaunch();
        // At 5.9 s nothing has started, and the next 100 ms brings the hand-on, so the timeout
        // falls between 5.9 s and 6 s.
        AppRun.idle(5_900);
        assertNull(AppRun.nextPage(activity));
        AppRun.idle(100);
        assertStartsMainOnce(activity);
    }
}
