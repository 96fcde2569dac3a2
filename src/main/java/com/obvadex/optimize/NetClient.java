package com.obvadex.optimize;

/**
 * {@link HttpManager} 的别名。
 */
public class NetClient extends HttpManager {
}
