package com.obvadex.optimize;

/**
 * 资讯接口的常量。
 */
public final class ApiConstants {

    public static final class Sign {
        /** 请求签名 tk = encode(secret + "::" + 请求时间) 用的密钥 */
        public static final String secret = "xylpf-news";
    }
}
