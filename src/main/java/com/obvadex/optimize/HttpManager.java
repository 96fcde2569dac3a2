package com.obvadex.optimize;

import java.io.File;
import java.io.IOException;

import io.reactivex.disposables.Disposable;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 网络请求入口：get/post 建请求，按 CacheMode 走缓存策略，回调在主线程。
 * NetClient、NetworkClient、RequestFactory、HttpApi 是它的别名。
 * <p>
 * 全应用唯一的 OkHttpClient 也在这里。设置系统属性 {@value #BACKEND}（如 http://127.0.0.1:8910）时，
 * 每个请求的 scheme、host、port 换成它，路径和查询串不变，原来的 host 放在 X-Forwarded-Host 头里。
 */
public class HttpManager {
    public static final String BACKEND = "xylpf.backend";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(HttpManager::toBackend).build();
    /** Under the app's cache dir (java.io.tmpdir on Android). */
    private static final CacheRequest CACHE = new CacheRequest(new File(System.getProperty("java.io.tmpdir"), "http_cache"));

    protected HttpManager() {
    }

    public static OkHttpClient client() {
        return CLIENT;
    }

    static CacheRequest cache() {
        return CACHE;
    }

    public static GetRequest get(String url) {
        return new HttpGetRequest().url(url);
    }

    public static PostRequest post(String url) {
        return new JsonPostRequest().url(url);
    }

    /** A POST, as {@link #post}. */
    public static PostRequest createRequest(String url) {
        return post(url);
    }

    /** Stops a request's answers from arriving; null is allowed. */
    public static void cancelSubscription(Disposable handle) {
        if (handle != null && !handle.isDisposed()) {
            handle.dispose();
        }
    }

    private static okhttp3.Response toBackend(Interceptor.Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        String backend = System.getProperty(BACKEND);
        if (backend == null || backend.isEmpty()) {
            return chain.proceed(request);
        }
        okhttp3.HttpUrl to = okhttp3.HttpUrl.get(backend);
        okhttp3.HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        return chain.proceed(request.newBuilder().url(url).header("X-Forwarded-Host", request.url().host()).build());
    }
}
