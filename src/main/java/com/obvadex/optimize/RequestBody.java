/*
 * Wraps an OkHttp RequestBody made from text or from a file. A null MediaType is passed on as null
 * instead of being unwrapped.
 */
package com.obvadex.optimize;

import java.io.File;

/**
 * OkHttp 的 RequestBody：create(类型, 文本或文件)。
 */
public class RequestBody {
    public final okhttp3.RequestBody real;

    protected RequestBody(okhttp3.RequestBody real) {
        this.real = real;
    }

    public static RequestBody create(MediaType type, String content) {
        return new RequestBody(okhttp3.RequestBody.create(type == null ? null : type.real, content));
    }

    public static RequestBody create(MediaType type, File file) {
        return new RequestBody(okhttp3.RequestBody.create(type == null ? null : type.real, file));
    }
}
