package com.obvadex.optimize;

/**
 * {@link GetRequest} 的别名；HttpManager.get 建的就是它。
 */
public class HttpGetRequest extends GetRequest {
}
