package com.obvadex.optimize;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the analytics SDK the app reports to (com.obvadex.optimize.AnalyticsAgent, named by
 * AppInitializer; StatisticsManager and EventReporter report through it too). It
 * keeps the app key, channel, user id, SDK version and upack it is given, whether a page is in the
 * foreground, and every event in order, in memory.
 */
public final class AnalyticsAgent {

    /** One reported event: its id and the values sent with it (label, sdk name, code...). */
    public static final class Event {
        public final String id;
        public final List<String> values;

        Event(String id, String[] values) {
            this.id = id;
            this.values = Collections.unmodifiableList(Arrays.asList(values));
        }

        @Override
        public String toString() {
            return values.isEmpty() ? id : id + values;
        }
    }

    private static final List<Event> EVENTS = new ArrayList<>();
    private static String appKey;
    private static String channel;
    private static String userId;
    private static String resumedPage;
    private static String sdkVersion;
    private static String upack;

    private AnalyticsAgent() {
    }

    public static synchronized void setSdkVersion(String version) {
        sdkVersion = version;
    }

    public static synchronized void setUpack(String pack) {
        upack = pack;
    }

    /** The SDK's start: it reports with this app key and channel from now on. */
    public static synchronized void init(Context context, String appCode, String promotion, String versionName,
                                         String language, String key, String secret) {
        appKey = key;
        channel = promotion;
    }

    public static synchronized void setAppKey(String key) {
        appKey = key;
    }

    public static synchronized void setChannel(String name) {
        channel = name;
    }

    public static synchronized void setUserId(String id) {
        userId = id;
    }

    public static synchronized void onEvent(String id, String... values) {
        EVENTS.add(new Event(id, values));
    }

    public static synchronized void onResume(String page) {
        resumedPage = page;
    }

    public static synchronized void onPause() {
        resumedPage = null;
    }

    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(EVENTS);
    }

    public static synchronized String getResumedPage() {
        return resumedPage;
    }
}
