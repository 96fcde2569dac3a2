package com.obvadex.optimize;

/**
 * OkHttp 的 MediaType：parse(String) 解析，字段 type 为主类型（如 "multipart"）。
 */
public final class MediaType {
    public final okhttp3.MediaType real;
    public final String type;

    MediaType(okhttp3.MediaType real) {
        this.real = real;
        this.type = real.type();
    }

    /** Parses text, or null if it is not a media type. */
    public static MediaType parse(String text) {
        okhttp3.MediaType parsed = okhttp3.MediaType.parse(text);
        return parsed == null ? null : new MediaType(parsed);
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
