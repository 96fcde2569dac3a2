/*
 * Holds body text that was read once; string() returns that same text on every call.
 */
package com.obvadex.optimize;

/**
 * 已读出的响应体：string() 为文本。
 */
public final class ResponseBody {
    private final String text;

    ResponseBody(String text) {
        this.text = text;
    }

    public String string() {
        return text;
    }
}
