package com.obvadex.optimize;

/**
 * 已读出的响应体：d() 为文本。
 */
public final class ResponseBody {
    private final String text;

    ResponseBody(String text) {
        this.text = text;
    }

    public String d() {
        return text;
    }
}
