package com.obvadex.lib.common.net;

/**
 * 请求结果回调，在主线程收到 HttpResult&lt;T&gt;；T 取自子类的泛型父类。
 */
public abstract class HttpResultListener<T> {

    public abstract void complete(RequestParams params, String response, HttpResult<T> result);

    public void httpComplete(RequestParams params, String response, HttpResult result) {
        complete(params, response, result);
    }

    /** The result given when the request fails or the answer is not a JSON object. */
    public HttpResult createErrorResult() {
        HttpResult<T> result = new HttpResult<>();
        result.code = -1;
        result.msg = "request failed";
        return result;
    }

    public Class getResultClass() {
        return HttpResult.class;
    }

    /** Bytes of an upload sent so far (see MultipartRequestBody); called off the main thread. */
    public void onProgress(long written, long total) {
    }
}
