/*
 * Runs the request layer end to end against FakeBackend. Tests register answers in the shape
 * {code, msg, data}, run a request into a Recorder, and check both what the callback received and
 * what the server saw. Request URLs name other hosts, yet the requests reach FakeBackend, and the
 * requested host shows up in X-Forwarded-Host. Requests finish asynchronously, so run() blocks
 * through FakeBackend.await until onCompleted sets done.
 */
package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.obvadex.base.model.IModelListener;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.zalsabex.mall.bean.GameSkinListBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
    /**
     * Target type for the data part of the envelope; the JSON fills its fields by name.
     */
    public static class Box {
        public String name;
        public int count;
    }

    /** Records what a request hands back; the type comes from each anonymous subclass. */
    abstract static class Recorder<T> extends HttpCallback<T> {
        /**
         * Every successful delivery is appended, so a mode that answers twice leaves two entries.
         */
        final List<T> data = new ArrayList<>();
        ApiException error;
        /**
         * onMain starts true and is ANDed with each delivery's thread check, so a single delivery
         * off the main thread leaves it false.
         */
        boolean done, onMain = true;

        @Override
        public void onSuccess(T t) {
            onMain &= Looper.getMainLooper().isCurrentThread();
            data.add(t);
        }

        @Override
        public void onError(ApiException e) {
            error = e;
        }

        @Override
        public void onCompleted() {
            // run() waits on this flag, and it must be set after errors as well as successes,
            // because the error test also waits on it.
            done = true;
        }
    }

    private FakeBackend backend;
    /**
     * JUnit builds a new instance per test, so each test gets its own nanoTime-based key and no
     * cache entry from another test or run.
     */
    private final String key = "test_" + System.nanoTime();

    @Before
    public void setUp() throws Exception {
        backend = new FakeBackend();
    }

    @After
    public void tearDown() {
        // close() clears the backend property, so no test passes its port on to the next.
        backend.close();
    }

    private <T> Recorder<T> run(BaseRequest<?> request, Recorder<T> recorder) throws InterruptedException {
        // Starts the request; callbacks arrive later on the main looper, which await keeps idling.
        request.execute(recorder);
        FakeBackend.await(() -> recorder.done);
        return recorder;
    }

    @Test
    public void getAndPostJsonMapTheEnvelopeDataIntoTheCallbackType() throws Exception {
        backend.answers.put("/v10mogul/blindbox/list", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"name\":\"box\",\"count\":3}}");
        // addParam on a GetRequest goes into the query string, percent-encoded as UTF-8, as the
        // expected uri below shows.
        Recorder<Box> got = run(((GetRequest) RequestFactory.get("https://api.service.example/v10mogul/blindbox/list")
                .addParam("game", "王者")).setCacheMode(CacheMode.NO_CACHE), new Recorder<Box>() {});
        assertEquals("box", got.data.get(0).name);
        assertEquals(3, got.data.get(0).count);
        assertTrue(got.onMain);
        FakeBackend.Hit hit = backend.hits.get(0);
        // Path and query reach the loopback server, while the host that was asked for arrives as
        // X-Forwarded-Host.
        assertEquals("GET /v10mogul/blindbox/list?game=%E7%8E%8B%E8%80%85 api.service.example", hit.method + " " + hit.uri + " " + hit.host);

        backend.answers.put("/v10mogul/getSkinsByGame", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"name\":\"a\"},{\"name\":\"b\"}]}");
        // A JSON array in data maps to List<Box> because the anonymous Recorder subclass fixes its
        // type argument in a form readable at runtime.
        Recorder<List<Box>> list = run(NetClient.post("https://mall-api.example/v10mogul/getSkinsByGame")
                .cacheMode(CacheMode.NO_CACHE).jsonBody("{\"skip\":0}"), new Recorder<List<Box>>() {});
        assertEquals("b", list.data.get(0).get(1).name);
        hit = backend.hits.get(1);
        // jsonBody sends the text unchanged, with a JSON content type in UTF-8.
        assertEquals("POST {\"skip\":0} application/json; charset=utf-8", hit.method + " " + hit.body + " " + hit.contentType);
    }

    @Test
    public void anErrorCodeArrivesAsApiExceptionWithItsCodeAndMessage() throws Exception {
        // A non-zero code with null data has to reach onError, not onSuccess.
        backend.answers.put("/v10mogul/blindbox/group/exchange", "{\"code\":4003,\"msg\":\"积分不足\",\"data\":null}");
        Recorder<Box> got = run(((PostRequest) RequestFactory.post("https://api.service.example/v10mogul/blindbox/group/exchange")
                .addParam("skinId", "7")).setCacheMode(CacheMode.NO_CACHE), new Recorder<Box>() {});
        assertEquals(4003, got.error.getCode());
        // The msg field becomes the exception message unchanged.
        assertEquals("积分不足", got.error.getMessage());
        assertTrue(got.data.isEmpty());
        // On a PostRequest, addParam goes into a form-encoded body instead of the query.
        assertEquals("skinId=7", backend.hits.get(0).body);
    }

    @Test
    public void firstRemoteFallsBackToTheCacheWhenTheServerIsDown() throws Exception {
        backend.answers.put("/v10mogul/panicbuy", "{\"code\":0,\"data\":{\"name\":\"saved\"}}");
        // This first run succeeds and stores the answer under key.
        run(HttpManager.get("https://mall-api.example/v10mogul/panicbuy").cacheKey(key).cacheMode(CacheMode.FIRSTREMOTE), new Recorder<Box>() {});
        // After stop() the connection fails, so FIRSTREMOTE must deliver the stored answer and
        // report no error.
        backend.stop();
        Recorder<Box> down = run(HttpManager.get("https://mall-api.example/v10mogul/panicbuy").cacheKey(key).cacheMode(CacheMode.FIRSTREMOTE), new Recorder<Box>() {});
        assertEquals("saved", down.data.get(0).name);
        assertEquals(null, down.error);

        // With NO_CACHE there is nothing to fall back on, and the connection failure arrives as
        // ApiException.NETWORK.
        Recorder<Box> noCache = run(HttpManager.get("https://mall-api.example/v10mogul/panicbuy").cacheMode(CacheMode.NO_CACHE), new Recorder<Box>() {});
        assertEquals(ApiException.NETWORK, noCache.error.getCode());
    }

    @Test
    public void cacheAndRemoteDistinctDeliversAnAnswerOnlyOnce() throws Exception {
        backend.answers.put("/v10mogul/getGames", "{\"code\":0,\"data\":[{\"name\":\"A\"}]}");
        // First call: no entry exists yet, so only the remote answer is delivered, giving one
        // entry.
        assertEquals(1, run(NetClient.post("https://mall-api.example/v10mogul/getGames").cacheKey(key)
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT), new Recorder<List<Box>>() {}).data.size());
        // Second call: cache and remote hold the same data, so the duplicate is dropped and again
        // only one entry is delivered.
        assertEquals(1, run(NetClient.post("https://mall-api.example/v10mogul/getGames").cacheKey(key)
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT), new Recorder<List<Box>>() {}).data.size());
        backend.answers.put("/v10mogul/getGames", "{\"code\":0,\"data\":[{\"name\":\"B\"}]}");
        // With changed server data, the cached A is delivered first and the different remote B
        // second, giving two deliveries.
        Recorder<List<Box>> changed = run(NetClient.post("https://mall-api.example/v10mogul/getGames").cacheKey(key)
                .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT), new Recorder<List<Box>>() {});
        assertEquals("A", changed.data.get(0).get(0).name);
        assertEquals("B", changed.data.get(1).get(0).name);
    }

    /** A skin page of game 3 from 20 and one of game 32 from 0 each come from their own cache entry. */
    @Test
    public void skinPagesOfTwoGamesAreCachedApart() throws Exception {
        List<String> pages = new ArrayList<>();
        boolean[] done = new boolean[1];
        SkinMallPresenter presenter = SkinMallPresenter.newInstance();
        presenter.register(new IModelListener<GameSkinListBean>() {
            public void onLoadFinish(ModelRequest request, GameSkinListBean page) {
                pages.add(page.getData().get(0).getSkin());
            }

            public void onLoadFail(ModelRequest request, String error) {
            }

            public void onComplete() {
                done[0] = true;
            }
        });
        backend.answers.put("/v10mogul/getSkinsByGame", "{\"code\":0,\"data\":[{\"skin\":\"a\"}]}");
        // The two loads differ only in game id and offset. The second must not be served the first
        // page from cache, so pages ends as a then b.
        presenter.loadSkinsByGame(3, 2, "A", 20, 10, true, false);
        FakeBackend.await(() -> done[0]);
        // Reset so the second await waits for the second load's onComplete.
        done[0] = false;
        backend.answers.put("/v10mogul/getSkinsByGame", "{\"code\":0,\"data\":[{\"skin\":\"b\"}]}");
        presenter.loadSkinsByGame(32, 2, "B", 0, 10, true, false);
        FakeBackend.await(() -> done[0]);
        assertEquals("[a, b]", pages.toString());
    }

    @Test
    public void onlyCacheMissIsAnError() throws Exception {
        Recorder<Box> got = run(HttpManager.get("https://mall-api.example/v10mogul/panicbuy").cacheKey(key)
                .cacheMode(CacheMode.ONLYCACHE), new Recorder<Box>() {});
        // ONLYCACHE with a fresh key finds no entry and fails with CACHE_MISS without sending
        // anything to the server.
        assertEquals(ApiException.CACHE_MISS, got.error.getCode());
        assertTrue(backend.hits.isEmpty());
    }
}
