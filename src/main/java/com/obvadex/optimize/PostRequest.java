/*
 * Builds the OkHttp POST request for the shared request builder and picks the body in a fixed
 * order. A JSON string wins, and any files are then ignored; next come added files as multipart;
 * otherwise the params are sent as a form. With JSON set, the params move into the query string.
 */
package com.obvadex.optimize;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * POST：有 JSON 时发 JSON（参数进查询串）；加了文件时参数和文件作 multipart/form-data 发出；
 * 否则参数作表单发出。
 */
public class PostRequest extends ObservableRequest<PostRequest> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static final MediaType FILE = MediaType.get("application/octet-stream");

    private String json;
    private List<MultipartBody.Part> files;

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

    /** 每个文件作一个名为 key 的 multipart 文件部分（没有文件也按 multipart 发）。 */
    public PostRequest addFileParams(String key, List<File> files) {
        if (this.files == null) {
            this.files = new ArrayList<>();
        }
        for (File file : files) {
            // Each part uses the file's own name as its filename and the generic octet-stream
            // type.
            this.files.add(MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(FILE, file)));
        }
        return this;
    }

    @Override
    okhttp3.Request build() {
        okhttp3.HttpUrl.Builder url = okhttp3.HttpUrl.get(this.url).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Checked for each entry, so with JSON the params go to the URL and the form stays
            // empty; e.g. params {a=1} plus JSON give url?a=1 and a JSON body.
            if (json != null) {
                url.addQueryParameter(param.getKey(), param.getValue());
            } else {
                form.add(param.getKey(), param.getValue());
            }
        }
        RequestBody body = json != null ? RequestBody.create(JSON, json) : files == null ? form.build() : multipart();
        return new okhttp3.Request.Builder().url(url.build()).post(body).build();
    }

    private RequestBody multipart() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        // Params come first, then the file parts in the order they were added.
        for (MultipartBody.Part file : files) {
            body.addPart(file);
        }
        return body.build();
    }
}
