/*
 * Checks that loadRewardVideo asks for READ_PHONE_STATE before playing only when the permission
 * lock fetched from the backend is on. fetchLock sets the channel, starts the fetch through
 * GetPermissionLock and polls until PermissionLockHelper holds the expected value. With the lock
 * on, the callback does not run, a permission request is recorded and ifCanLoadAd accepts the
 * grant. With the lock off, the callback runs at once and no new request is made.
 */
package com.obvadex.adhelperpool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.obvadex.optimize.ChannelHelper;
import com.obvadex.optimize.FakeBackend;
import com.obvadex.optimize.HttpManager;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdMidControllerTest {

    private BackendServer server;
    /**
     * Counts reward callbacks; each loadRewardVideo call passes a callback that increments it.
     */
    private int videos;
    /**
     * Read by reflection when the test object is built, before any test changes the channel, so
     * tearDown can restore it for later tests.
     */
    private final String channel = ReflectionHelpers.getStaticField(ChannelHelper.class, "channel");

    @After
    public void tearDown() {
        ChannelHelper.setChannel(channel);
        System.clearProperty(HttpManager.BACKEND);
        server.stop();
    }

    private void fetchLock(String channel, boolean expected) throws InterruptedException {
        ChannelHelper.setChannel(channel);
        GetPermissionLock.getPermissionLock();
        // Polls because the lock value is set only after the backend answers asynchronously.
        FakeBackend.await(() -> PermissionLockHelper.getInstance().getPermissionLock() == expected);
    }

    /** The permission-config rule turns the lock on for channel "test" only. */
    @Test
    public void rewardVideoAsksForPhoneStateOnlyWhenThePermissionRuleSaysSo() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(HttpManager.BACKEND, "http://127.0.0.1:" + server.port());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity page = shadowOf(activity);

        fetchLock("test", true);
        AdMidController.getInstance().loadRewardVideo(activity, () -> videos++);
        assertEquals(0, videos);
        ShadowActivity.PermissionsRequest asked = page.getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, asked.requestedPermissions);
        // Feeds the recorded request code and permissions back in with a grant, as the activity's
        // permission result would.
        assertTrue(AdMidController.getInstance().ifCanLoadAd(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED}));

        fetchLock("official", false);
        AdMidController.getInstance().loadRewardVideo(activity, () -> videos++);
        assertEquals(1, videos);
        // assertSame shows that the last request is still the one from the first call, so the
        // second call requested nothing.
        assertSame(asked, page.getLastRequestedPermission());
    }
}
