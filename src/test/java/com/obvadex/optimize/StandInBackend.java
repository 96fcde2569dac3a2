package com.obvadex.optimize;

import backend.BackendServer;
import backend.State;

import com.obvadex.lib.common.utils.SPUtil;
import com.tencent.mmkv.MMKV;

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
        server.stop();
        System.clearProperty(HttpManager.BACKEND);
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
