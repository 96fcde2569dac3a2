package com.obvadex.optimize;

/**
 * {@link PostRequest} 的别名；HttpManager.post 建的就是它。
 */
public class JsonPostRequest extends HttpPostRequest {
}
