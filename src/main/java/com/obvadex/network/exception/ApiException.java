/*
 * Carries a numeric code along with the message: server codes as received, local failures as the
 * constants below.
 */
package com.obvadex.network.exception;

import java.io.IOException;

/**
 * 请求失败：服务器的 code/msg，或本地的负数 code（网络、解析、无缓存）。
 */
public class ApiException extends Exception {
    /**
     * Local codes: NETWORK for I/O errors, PARSE for any other error handle() wraps, CACHE_MISS
     * for an empty cache read.
     */
    public static final int NETWORK = -1;
    public static final int PARSE = -2;
    public static final int CACHE_MISS = -3;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Any failure of a request as the callbacks see it. */
    public static ApiException handle(Throwable e) {
        // An ApiException passes through unchanged; an IOException maps to NETWORK and any other
        // error to PARSE, with a null message kept as the text "null".
        if (e instanceof ApiException) return (ApiException) e;
        return new ApiException(e instanceof IOException ? NETWORK : PARSE, String.valueOf(e.getMessage()));
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", message=" + getMessage() + "}";
    }
}
