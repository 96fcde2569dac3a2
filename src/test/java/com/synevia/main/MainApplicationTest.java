/*
 * Checks the application class named in the manifest. ActivityTracker reports a just-started
 * activity as the top one. A repeated onCreate sets PrivacyHelper.isInited only once
 * "main_agree_deal" is stored as true.
 */
package com.synevia.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.obvadex.optimize.ActivityTracker;
import com.obvadex.optimize.PrivacyHelper;
import com.obvadex.optimize.SpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    /** The manifest's application starts the store and the page tracker; privacy waits for consent. */
    @Test
    public void applicationStartsStoreAndTrackerAndPrivacyOnlyAfterConsent() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(page, ActivityTracker.getInstance().getTopActivity());

        // The application's onCreate already ran when the test started, so the static flag is
        // cleared before calling it again by hand.
        PrivacyHelper.isInited = false;
        app.onCreate();
        assertFalse(PrivacyHelper.isInited);
        // The consent flag onCreate reads; once it is true, the next onCreate initialises privacy.
        SpHelper.getInstance().getStore().putBoolean("main_agree_deal", true);
        app.onCreate();
        assertTrue(PrivacyHelper.isInited);
    }
}
