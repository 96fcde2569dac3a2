/*
 * Checks the timing of the back-press dialog's ad against a local backend server whose ad config
 * supplies the delays. The test starts the server, points HttpManager at it through a system
 * property and initialises the ad helper. It waits until the 2000 ms close-button delay is stored
 * in MMKV, and only then starts the ad SDK. It then moves the Robolectric main looper forward in
 * fixed steps and checks the screen text and the second close button after each step. tearDown
 * clears the property and stops the server.
 */
package com.obvadex.adbase.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.optimize.AdInitHelper;
import com.obvadex.optimize.AdSdkManager;
import com.obvadex.optimize.FakeBackend;
import com.obvadex.optimize.HttpManager;
import com.obvadex.optimize.MmkvHelper;
import com.synevia.main.databinding.MainBackPressedDialogBinding;
import com.synevia.main.dialog.BackPressedDialog;
import com.synevia.main.ui.Screen;

import java.time.Duration;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseAdDialogTest {

    /**
     * Started inside the test and stopped in tearDown; the test reads the port back with port() to
     * build the backend address.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        // Clearing the property keeps later tests in the same JVM from sending requests to this
        // stopped server.
        System.clearProperty(HttpManager.BACKEND);
        server.stop();
    }

    /**
     * The delays come from the ad config rule (2000 ms close button, ad 1000 ms after its load);
     * the back-press dialog opens its second close button and its template ad after them.
     */
    @Test
    public void dialogShowsItsTemplateAdAndOpensItsCloseButtonAfterTheStoredDelays() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(HttpManager.BACKEND, "http://127.0.0.1:" + server.port());
        AdInitHelper.getInstance().init(RuntimeEnvironment.getApplication());
        // The SDK and dialog start only once the config has been stored, so they find the 2000 ms
        // close-button delay in MMKV.
        FakeBackend.await(() -> MmkvHelper.getInstance().getMMKV().decodeInt("key_closebtn_delay_time", 0) == 2000);
        AdSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_SECRET");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        BackPressedDialog.showDialog(activity, null);
        // Runs the posted transaction so the dialog fragment exists before it is looked up by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        BackPressedDialog dialog = (BackPressedDialog) activity.getSupportFragmentManager().findFragmentByTag("ShareCardDialog");
        MainBackPressedDialogBinding binding = dialog.dataBinding;
        // No looper time has passed yet, so only the title and the button text are on screen and
        // ivCloseTwo is hidden.
        assertEquals(View.INVISIBLE, binding.ivCloseTwo.getVisibility());
        assertEquals("[真的要离开吗？再领一次金币吧, 再领一次]", Screen.of(activity).toString());

        // the ad loads after 300 ms: its close button opens, the ad waits 1000 ms more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals("[真的要离开吗？再领一次金币吧, 再领一次, 残忍离开]", Screen.of(activity).toString());
        // At 1400 ms the 300 ms load plus the 1000 ms wait (1300 ms) has passed, so the template
        // ad and its × are on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("[真的要离开吗？再领一次金币吧, 再领一次, 残忍离开, 信息流模板广告 YOUR_NEWS_FEED_TEMPLATE_ID, ×]",
                Screen.of(activity).toString());
        // The second close button follows the 2000 ms delay, not the ad's timing, so it is still
        // hidden at 1400 ms.
        assertEquals(View.INVISIBLE, binding.ivCloseTwo.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // 1200 + 200 + 600 = 2000 ms, which matches the stored close-button delay, so the button
        // now shows.
        assertEquals(View.VISIBLE, binding.ivCloseTwo.getVisibility());

        // a template load with no close button still shows its ad
        binding.rlAdDiv.removeAllViews();
        // A null close button must not stop the load; 1400 ms covers the 300 ms load plus the 1000
        // ms wait.
        dialog.loadTemeplate(binding.rlAdDiv, binding.rlAdDivBg, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        // The container was emptied at the line above, so exactly one child means this load alone
        // added the ad.
        assertEquals(1, binding.rlAdDiv.getChildCount());
    }
}
