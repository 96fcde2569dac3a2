/*
 * Gives ApiObserver's onStart, onCompleteOk and onCompleted empty bodies.
 */
package com.obvadex.optimize;

/**
 * 只需 onSuccess / onError 的请求回调。
 */
public abstract class HttpCallback<T> extends ApiObserver<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onCompleteOk() {
    }

    @Override
    public void onCompleted() {
    }
}
