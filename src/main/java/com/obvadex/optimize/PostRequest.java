package com.obvadex.optimize;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * POST：有 JSON 时发 JSON（参数进查询串），否则参数作表单发出。
 */
public class PostRequest extends ObservableRequest<PostRequest> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private String json;

    public PostRequest jsonBody(String json) {
        this.json = json;
        return this;
    }

    public PostRequest upJson(String json) {
        return jsonBody(json);
    }

    public PostRequest setJsonBody(String json) {
        return jsonBody(json);
    }

    @Override
    okhttp3.Request build() {
        okhttp3.HttpUrl.Builder url = okhttp3.HttpUrl.get(this.url).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (json != null) {
                url.addQueryParameter(param.getKey(), param.getValue());
            } else {
                form.add(param.getKey(), param.getValue());
            }
        }
        RequestBody body = json != null ? RequestBody.create(JSON, json) : form.build();
        return new okhttp3.Request.Builder().url(url.build()).post(body).build();
    }
}
