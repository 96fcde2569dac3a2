package com.obvadex.optimize;

/**
 * {@link PostRequest} 的别名。
 */
public class HttpPostRequest extends PostRequest {
}
