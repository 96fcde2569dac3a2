/*
 * Sends an ApiRequest and returns the OkHttp Response. Network failures surface as IOException.
 */
package com.obvadex.optimize;

import java.io.IOException;

import okhttp3.Response;

/**
 * 请求队列最底下的一层（Volley 的 HttpStack）：把一个请求发出去，交回它的回应。
 */
public interface HttpTransport {

    Response perform(ApiRequest request) throws IOException;
}
