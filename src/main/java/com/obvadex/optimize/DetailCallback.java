package com.obvadex.optimize;

/**
 * 资讯详情请求的回调（CommonDetailCallback）。
 */
public interface DetailCallback {
}
