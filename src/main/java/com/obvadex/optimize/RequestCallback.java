/*
 * Turns an HttpResult into onSuccess with its data, or into onError with an ApiException built
 * from its code and message. Both hooks are empty by default, so subclasses override only the ones
 * they need.
 */
package com.obvadex.optimize;

import com.obvadex.lib.common.net.HttpResult;
import com.obvadex.lib.common.net.HttpResultListener;
import com.obvadex.lib.common.net.RequestParams;
import com.obvadex.network.exception.ApiException;

/**
 * 两套请求栈共用的回调：HttpManager 的请求直接调 onSuccess / onError；
 * NetRequest 的结果进 complete，默认也转给 onSuccess / onError。
 */
public class RequestCallback<T> extends HttpResultListener<T> {

    @Override
    public void complete(RequestParams params, String response, HttpResult<T> result) {
        if (result.isResultOk()) {
            onSuccess(result.data);
        } else {
            onError(new ApiException(result.code, result.msg));
        }
    }

    public void onSuccess(T data) {
    }

    public void onError(ApiException e) {
    }
}
