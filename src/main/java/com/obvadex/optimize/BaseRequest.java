/*
 * Builds an HTTP request by chaining calls, then runs it through a cache strategy chosen by
 * cacheMode. The network fetch checks the envelope's code, the data part is parsed into the
 * callback's type, and results reach the callback on the main thread through a Handle the caller
 * can dispose. url, params, cacheKey and cacheMode are read only when execute runs.
 */
package com.obvadex.optimize;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvadex.lib.common.utils.GsonUtils;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.cache.model.CacheResult;
import com.obvadex.network.cache.stategy.IStrategy;
import com.obvadex.network.exception.ApiException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 一个请求：地址、参数、缓存设置；execute 发出并把 {"code":0,"msg":"...","data":...} 的 data
 * 解析成回调的类型 T，code 非 0 时以 ApiException(code, msg) 回调 onError。
 * 构建方法都返回具体的请求类型，可按任意顺序链式调用。
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    /**
     * Package prefix; the strategy class name from cacheMode is appended and the class is loaded
     * by reflection.
     */
    private static final String STRATEGIES = "com.obvadex.network.cache.stategy.";

    String url;
    /**
     * Insertion order is kept, and a repeated key replaces its value but keeps its first position.
     */
    final Map<String, String> params = new LinkedHashMap<>();
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.NO_CACHE;

    @SuppressWarnings("unchecked")
    final R self() {
        return (R) this;
    }

    R url(String url) {
        this.url = url;
        return self();
    }

    public R params(String key, String value) {
        params.put(key, value);
        return self();
    }

    public R addParam(String key, String value) {
        return params(key, value);
    }

    /** Key of the cached answer; the url when not set. */
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    public R setCacheMode(CacheMode cacheMode) {
        return cacheMode(cacheMode);
    }

    /** The okhttp request with the params (and body) this request carries. */
    abstract okhttp3.Request build();

    public <T> RequestHandle execute(ApiObserver<T> callback) {
        return execute(typeOf(callback), callback);
    }

    public <T> RequestHandle execute(final RequestCallback<T> callback) {
        // The type comes from the caller's RequestCallback, because the anonymous HttpCallback
        // here would only expose the type variable T.
        return execute(typeOf(callback), new HttpCallback<T>() {
            @Override
            public void onSuccess(T data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }
        });
    }

    private <T> RequestHandle execute(final Type type, ApiObserver<T> callback) {
        IStrategy strategy;
        try {
            // A new strategy is made on each execute; if the class cannot be loaded, this throws
            // here, before onStart is called.
            strategy = (IStrategy) Class.forName(STRATEGIES + cacheMode.getClassName()).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // fromCallable defers fetch until the strategy subscribes, so the strategy decides whether
        // the network is used; the cache key falls back to the url.
        Observable<CacheResult<String>> results = strategy.execute(HttpManager.cache(),
                cacheKey != null ? cacheKey : url, -1, new Observable<>(io.reactivex.Observable.fromCallable(this::fetch)), String.class);
        Handle<T> handle = new Handle<>(callback);
        // onStart runs on the caller's thread, before any network or cache work.
        callback.onStart();
        // Each result, whether from the cache or the network, is parsed to T on an I/O thread;
        // callbacks run on the main thread.
        results.rx.map(result -> new CacheResult<T>(result.isFromCache, parse(result.data, type)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handle);
        return handle;
    }

    /** The data of the answer as JSON text ("null" when it has none). */
    private String fetch() throws IOException, ApiException {
        try (okhttp3.Response response = HttpManager.client().newCall(build()).execute()) {
            String body = response.body().string();
            JsonObject envelope;
            try {
                envelope = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                // A body that is not a JSON object gives PARSE when the HTTP status was successful
                // and NETWORK otherwise; for example, an HTML page returned with status 502 gives
                // NETWORK with the message "HTTP 502 …".
                throw new ApiException(response.isSuccessful() ? ApiException.PARSE : ApiException.NETWORK,
                        "HTTP " + response.code() + " " + body);
            }
            JsonElement code = envelope.get("code");
            JsonElement msg = envelope.get("msg");
            // A missing code gives PARSE; a non-zero code becomes the error code itself, with msg
            // or "" as the message.
            if (code == null || code.getAsInt() != 0) {
                throw new ApiException(code == null ? ApiException.PARSE : code.getAsInt(),
                        msg == null || msg.isJsonNull() ? "" : msg.getAsString());
            }
            // String.valueOf turns a missing data field into "null", and an object such as {"a":1}
            // into its JSON text.
            return String.valueOf(envelope.get("data"));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String json, Type type) {
        // For String targets, a JSON null gives null, a primitive gives its plain value ("ok"
        // without quotes, 5 as "5"), and an object or array gives its raw JSON text.
        if (type == String.class) {
            JsonElement element = com.google.gson.JsonParser.parseString(json);
            return (T) (element.isJsonNull() ? null : element.isJsonPrimitive() ? element.getAsString() : json);
        }
        return GsonUtils.getInstance().fromJson(json, type);
    }

    /** T of the callback: the first type argument of its nearest generic superclass. */
    static Type typeOf(Object callback) {
        // For new HttpCallback<CDKPageBean>(){…}, the anonymous class's generic superclass is
        // HttpCallback<CDKPageBean>, so the result is CDKPageBean; if no class up the chain is
        // parameterized, the result is Object.
        for (Class<?> c = callback.getClass(); c != Object.class; c = c.getSuperclass()) {
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

    /** Hands the results to the callback on the main thread. */
    static final class Handle<T> extends DisposableObserver<CacheResult<T>> implements RequestHandle {
        private final ApiObserver<T> callback;

        Handle(ApiObserver<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onNext(CacheResult<T> result) {
            callback.onSuccess(result.data);
        }

        @Override
        public void onError(Throwable e) {
            // onCompleted ends both the error path and the success path, while onCompleteOk runs
            // only on success.
            callback.onError(ApiException.handle(e));
            callback.onCompleted();
        }

        @Override
        public void onComplete() {
            callback.onCompleteOk();
            callback.onCompleted();
        }
    }
}
