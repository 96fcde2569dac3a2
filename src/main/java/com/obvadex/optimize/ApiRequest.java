/*
 * Holds a text request's method, url, listeners and form params, and turns them into an OkHttp
 * request.
 */
package com.obvadex.optimize;

import java.util.Map;

/**
 * 文本请求（Volley 的 StringRequest 式）：method 0 为 GET，1 为 POST（params 作表单）。
 */
public class ApiRequest {
    public final int method;
    public final String url;
    public final NetResponse.SuccessListener<String> listener;
    public final NetResponse.ErrorListener errorListener;
    public final Map<String, Object> params;

    public ApiRequest(int method, String url, NetResponse.SuccessListener<String> listener,
                      NetResponse.ErrorListener errorListener, Map<String, Object> params) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
        this.params = params;
    }

    /**
     * Any method other than 1 leaves the builder at its default GET with no body. For POST, each
     * param value goes through String.valueOf, so a null value is sent as the text null. Null or
     * empty params give an empty form body. For example, {page=2} posts page=2.
     */
    okhttp3.Request build() {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(url);
        if (method == 1) {
            okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    form.add(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            request.post(form.build());
        }
        return request.build();
    }
}
