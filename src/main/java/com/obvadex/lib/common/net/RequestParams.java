package com.obvadex.lib.common.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次请求的描述：地址、参数、请求头、文件。
 */
public class RequestParams {
    String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, Object> fileParams = new LinkedHashMap<>();
    private Object jsonObjectParams;

    public RequestParams(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** File values go up as files, String values as plain parts. */
    public Map<String, Object> getFileParams() {
        return fileParams;
    }

    /** A JSON POST sends the params map unless an object was set here. */
    public boolean isUsedMapParams() {
        return jsonObjectParams == null;
    }

    public Object getJsonObjectParams() {
        return jsonObjectParams;
    }

    public void setJsonObjectParams(Object jsonObjectParams) {
        this.jsonObjectParams = jsonObjectParams;
    }
}
