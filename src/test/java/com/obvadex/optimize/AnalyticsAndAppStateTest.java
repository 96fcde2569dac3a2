package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAndAppStateTest {

    /** P20: each reporting form reaches the analytics SDK with its values, in order. */
    @Test
    public void eventsReachTheAnalyticsSdk() {
        Context context = RuntimeEnvironment.getApplication();
        int before = AnalyticsAgent.getEvents().size();
        EventReporter.report(context, StatConstants.tabTwo, StatConstants.tabTwo);
        EventReporter.reportEvent(context, StatConstants.CDK_CLICK);
        EventReporter.onEvent(context, "luck_draw_button");
        EventReporter.getInstance().report("adClickApp", "csj", "95731");

        List<AnalyticsAgent.Event> events = AnalyticsAgent.getEvents();
        assertEquals("[tabTwo[tabTwo], CDK_CLICK, luck_draw_button, adClickApp[csj, 95731]]",
            events.subList(before, events.size()).toString());
    }

    /** One top activity under every name, gone on pause; finishAll closes every created one. */
    @Test
    public void topActivityIsTheResumedOneAndFinishAllClosesEveryActivity() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityHelper.onActivityCreated(first);
        ActivityHelper.onActivityCreated(second);

        ActivityTracker.getInstance().onResumed(second);
        StatisticsManager.getInstance().onResume();
        assertSame(second, StatisticsManager.getInstance().getTopActivity());
        assertSame(second, TopActivityHolder.getInstance().getTopActivity());
        assertEquals(Activity.class.getName(), AnalyticsAgent.getResumedPage());

        ActivityTracker.getInstance().onPaused(first);
        assertSame(second, AppSession.getInstance().getTopActivity());
        ActivityTracker.getInstance().onPaused(second);
        assertNull(ActivityStack.getInstance().getTopActivity());

        AppManager.getInstance().finishAll();
        assertTrue(first.isFinishing() && second.isFinishing());
    }
}
