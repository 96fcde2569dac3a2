package com.obvadex.optimize;

/**
 * {@link AsyncStream} 的订阅者：RxJava 的 Observer，订阅句柄是 {@link DisposableHandle}。
 */
public interface StreamObserver<T> {
    void onSubscribe(DisposableHandle d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
