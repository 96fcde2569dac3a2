/*
 * Receives either the parsed article list or a failure message string.
 */
package com.obvadex.optimize;

import java.util.List;

/**
 * 资讯列表请求的结果：解析出的条目（NewsItem.parse 的结果）或失败原因。
 */
public interface ListCallback {
    void onSuccess(List<Object> articles);

    void onFail(String err);
}
