/*
 * Declares the five callbacks a request reports to in turn. Every subclass must implement each of
 * them, even the ones it does not need.
 */
package com.obvadex.optimize;

import com.obvadex.network.exception.ApiException;

/**
 * 请求回调（主线程）：onStart，每个结果一次 onSuccess（带缓存的模式可有两次），
 * 失败时 onError；正常结束时 onCompleteOk；最后总是 onCompleted。T 取自子类的泛型父类。
 */
public abstract class ApiObserver<T> {
    public abstract void onStart();

    public abstract void onSuccess(T data);

    public abstract void onError(ApiException e);

    public abstract void onCompleteOk();

    public abstract void onCompleted();
}
