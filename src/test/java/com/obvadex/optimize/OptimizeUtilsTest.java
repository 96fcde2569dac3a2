/*
 * Checks small helpers: uppercase hex MD5 output, the overlay permission check under Robolectric's
 * settings shadow, and typed reads of remote config values with their defaults.
 */
package com.obvadex.optimize;

import static org.junit.Assert.*;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class OptimizeUtilsTest {

    @Test
    public void md5IsUppercaseHex() {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Util.md5("abc"));
        // A null input gives an empty string rather than an exception.
        assertEquals("", Md5Util.md5(null));
    }

    @Test
    public void overlayPermissionFollowsTheSetting() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric reports no overlay permission until the shadow setting is turned on.
        assertFalse(OverlayPermissionUtil.canDrawOverlays(context));
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(OverlayPermissionUtil.canDrawOverlays(context));
    }

    @Test
    public void remoteConfigValuesReadByTypeWithDefaults() throws Exception {
        ConfigReader.update(new JSONObject("{\"n\":5,\"big\":\"9000000000\",\"on\":true,\"s\":\"x\",\"bad\":\"z\"}"));
        assertEquals(5, RemoteConfigValues.getInt("n", 1, 0, 0));
        // "bad" holds text that is not a number, so the int read falls back to the default 1.
        assertEquals(1, RemoteConfigValues.getInt("bad", 1, 0, 0));
        assertEquals(7, RemoteConfigValues.getIntForKey("missing", 7, 0, 0, 0, null));
        // "big" is stored as a string beyond the int range, and getLong parses it to 9000000000.
        assertEquals(9000000000L, RemoteConfigValues.getLong("big", 0, 0, 0));
        assertTrue(RemoteConfigValues.getBoolean("on", false));
        assertEquals("x", RemoteConfigValues.getString("s"));
        // A key that is not present gives an empty string.
        assertEquals("", RemoteConfigValues.getString("none"));
        assertEquals(0, RemoteConfigValues.getDefaultInt());
    }
}
