/*
 * Robolectric tests for parts of the ad layer: SDK start-up through AppInitializer and
 * InitService, the shared Volley queue and its disk cache, the OptimizeAssistActivity interstitial
 * page, native-ad listeners and the adapter factory, and the ad-config URL. Several checks read
 * the log that Robolectric captures through lastLog. The init test depends on order: the empty-key
 * call must fail first, and the network info must be stubbed before the successful init reads it.
 */
package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.sdk.core.config.AppConfig;
import app.sdk.core.service.InitService;

import com.dn.sdk.lib.SDKType;
import com.dn.sdk.loadAd.OptimizeAssistActivity;
import com.synevia.main.ui.Screen;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdLayerPartsTest {

    /**
     * Returns the message of the newest log entry for the tag; with no entry logged, get(-1)
     * throws IndexOutOfBoundsException.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    /** Init refuses an empty key; with keys it fills the config, builds the request queue and starts InitService, which marks the SDK ready. */
    @Test
    public void sdkInitNeedsKeysThenSetsUpAndStartsItsService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // An empty appKey must make init throw; the message is compared exactly, trailing
            // space included.
            AppInitializer.init(app, "xylpf", "official", "", "secret", false, true);
            fail();
        } catch (RuntimeException e) {
            assertEquals("appKey or appSecret can not be null ! ", e.getMessage());
        }

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // the shadow leaves the type name unset
        DeviceInfo.networkType = ""; // as at the app's start: read once, by the first init
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        AppInitializer.init(app, "xylpf", "official", "key", "secret", true, true);
        // The config's folder name ends with the app name passed as init's first argument.
        assertEquals("zalsabexxylpf", AppConfig.sdcardName);
        assertEquals("WIFI", DeviceInfo.networkType);
        assertEquals("key", SdkKeys.appKey);
        // The request queue is created with three network worker threads.
        assertEquals(3, VolleyHolder.requestQueue.networkWorkers.length);
        // Robolectric records the started service instead of running it, so the test starts
        // InitService itself with the same intent, carrying the channel as PROMOTION.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("official", start.getStringExtra("PROMOTION"));
        Robolectric.buildService(InitService.class, start).startCommand(0, 1);
        assertTrue(InitManager.get(app).isInitialized());

        // the queue answers a GET from the network once, then from its disk cache
        try (FakeBackend backend = new FakeBackend()) {
            backend.answers.put("/config", "{\"on\":1}");
            List<String> answers = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                // Method 0 is a GET; the success and error listeners both append to answers, so a
                // failure shows up as its message.
                VolleyHolder.requestQueue.cacheQueue.add(new ApiRequest(0, "https://api.service.example/config",
                        answers::add, error -> answers.add(error.getMessage()), null));
                // Copied into an effectively final local for the lambda; waiting for each answer
                // before the next request lets the second request find the cache entry the first
                // one wrote.
                int count = i;
                FakeBackend.await(() -> answers.size() == count);
            }
            assertEquals("[{\"on\":1}, {\"on\":1}]", answers.toString());
            // Two answers but one backend hit means the second GET came from the disk cache.
            assertEquals(1, backend.hits.size());
        }
    }

    /** The assist page shows its interstitial over a disabled page, ignores back while it shows, and closes 50 ms after it. */
    @Test
    public void assistPageShowsItsInterstitialAndClosesAfterIt() {
        AdSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_SECRET");
        Intent intent = new Intent().putExtra(OptimizeAssistActivity.EXTRA_AD_ID, "95731");
        OptimizeAssistActivity page = Robolectric.buildActivity(OptimizeAssistActivity.class, intent).setup().get();
        // 300 ms on the main looper lets the interstitial load and show over the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("[插屏广告 95731, 关闭]", Screen.of(page).toString());
        assertFalse(page.adContainer.isEnabled());
        page.onBackPressed();
        // Back is ignored while the ad shows, so the page is not finishing.
        assertFalse(page.isFinishing());

        Screen.click(page, "关闭");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.adContainer.isEnabled());
        // Closing the ad re-enables the container, but the page only finishes once the further 50
        // ms have run.
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(page.isFinishing());
    }

    /** Native-ad events are forwarded or logged; every SDK type gets the default adapter. */
    @Test
    public void nativeAdListenersForwardAndLogAndTheFactoryGivesDefaultAdapters() {
        List<String> seen = new ArrayList<>();
        NativeAdEventForwarder forwarder = new NativeAdEventForwarder(new AdEventCallback() {
            public void onClicked() {
                seen.add("clicked");
            }

            public void onFailed() {
                seen.add("failed");
            }

            public void onExposed() {
                seen.add("exposed");
            }
        });
        forwarder.onADExposed();
        forwarder.onADClicked();
        forwarder.onADError("no fill");
        // Each event is forwarded to the callback in call order; the error is also logged under
        // the NativeAdListenerImpl tag.
        assertEquals("[exposed, clicked, failed]", seen.toString());
        assertEquals(" onADError --> no fill", lastLog("NativeAdListenerImpl"));

        new NativeAdLogListener(new NativeAdModel()).onADExposed();
        // The log-only listener writes its exposure message under Logger.TAG.
        assertEquals("曝光成功", lastLog(Logger.TAG));
        assertTrue(SdkAdapterFactory.getInstance().createAdapter(SDKType.COMMON) instanceof DefaultSdkAdapter);
    }

    /** The ad-config URL carries the common params and the stored user tag; the log-only interstitial loader logs its banner. */
    @Test
    public void adConfigUrlAddsTheUserTagAndTheLogOnlyLoaderLogs() {
        // The stored user_tag value is appended to the end of the config URL after an ampersand,
        // as the endsWith check requires.
        MmkvHelper.getInstance().getMMKV().encode("user_tag", "tag=vip");
        String url = new AdConfigUrlProvider().buildAdConfigUrl();
        assertTrue(url, url.startsWith("https://config.example/rule/v1/calculate/YOUR_APP_ID-adConfig-prod?app="));
        assertTrue(url, url.endsWith("&tag=vip"));

        new InterstitialAdLoader();
        // Constructing the loader is enough for it to log its name.
        assertTrue(lastLog(Logger.TAG).contains("OptimizeLoadInterstitialAd"));
    }
}
