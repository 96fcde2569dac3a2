/*
 * Sends analytics events to AnalyticsAgent.onEvent. The static reportEvent and onEvent forms route
 * through report, so a change to report affects all of them. The instance methods, reached through
 * getInstance, call the agent directly with the ad SDK name and code id, or with a label.
 */
package com.obvadex.optimize;

import android.content.Context;

/**
 * 事件上报：每个调用形式都把事件 id（和附带的值）交给统计 SDK。
 */
public class EventReporter {

    /**
     * Eager singleton for the instance methods; the static methods need no instance.
     */
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public static void report(Context context, String eventId) {
        // The event goes to the agent with no label.
        AnalyticsAgent.onEvent(eventId);
    }

    public static void report(Context context, String eventId, String label) {
        AnalyticsAgent.onEvent(eventId, label);
    }

    public static void reportEvent(Context context, String eventId) {
        // Same as report(context, eventId); only the name differs.
        report(context, eventId);
    }

    public static void reportEvent(Context context, String eventId, String label) {
        report(context, eventId, label);
    }

    public static void onEvent(Context context, String eventId) {
        report(context, eventId);
    }

    /** Ad events: the event with the ad SDK's name and the ad code id. */
    public void report(String eventId, String sdkName, String codeId) {
        AnalyticsAgent.onEvent(eventId, sdkName, codeId);
    }

    public void onEvent(String eventId, String label) {
        // Goes straight to the agent and does not pass through report.
        AnalyticsAgent.onEvent(eventId, label);
    }
}
