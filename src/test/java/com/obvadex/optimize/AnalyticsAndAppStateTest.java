/*
 * Robolectric test that four EventReporter entry points reach AnalyticsAgent's recorded event list
 * in call order. The list size is taken before reporting because the recorded events are shared,
 * so only the new slice is compared. Each event prints as its name followed by its values in
 * brackets; events sent without values print only the name.
 */
package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAndAppStateTest {

    /** Each reporting form reaches the analytics SDK with its values, in order. */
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
}
