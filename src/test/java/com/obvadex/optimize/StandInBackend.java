package com.obvadex.optimize;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;
import backend.State;

import com.obvadex.lib.common.utils.SPUtil;
import com.tencent.mmkv.MMKV;

import okhttp3.Dispatcher;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/** The backend stand-in for one test: the app's hosts sent to it, its first user's token stored as APP_JWT. */
public final class StandInBackend extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(0);
        System.setProperty(HttpManager.BACKEND, "http://127.0.0.1:" + server.port());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        SPUtil.putString("APP_JWT", user().token);
    }

    @Override
    protected void after() {
        endCalls();
        server.stop();
        System.clearProperty(HttpManager.BACKEND);
    }

    /**
     * Waits until the app has no call under way and the main looper has run what their answers
     * posted; answers that start further calls are followed too.
     */
    public static void settle() {
        Dispatcher calls = HttpManager.client().dispatcher();
        try {
            for (int quiet = 0, i = 0; quiet < 3 && i < 2000; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet + 1 : 0;
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Ends the app's calls still under way (Glide's picture fetches among them) and runs what they
     * post to the main looper, so that no answer of this test lands in a later one.
     */
    public static void endCalls() {
        Dispatcher calls = HttpManager.client().dispatcher();
        calls.cancelAll();
        try {
            for (int i = 0; i < 500 && calls.runningCallsCount() > 0; i++) {
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public State state() {
        return server.state();
    }

    public State.User user() {
        return state().users.get(0);
    }

    /** A news item of channel 000001 whose click URL reports to the stand-in. */
    public State.NewsItem addNews(String id, String source) {
        State.NewsItem item = new State.NewsItem();
        item.id = id;
        item.title = "title " + id;
        item.source = source;
        item.channel = "000001";
        item.url = "https://news.example/" + id + ".html";
        item.clickUrls.add("https://iai.alnedex.com/news/click?id=" + id);
        state().news.add(item);
        return item;
    }
}
