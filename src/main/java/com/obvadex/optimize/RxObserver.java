/*
 * Types the subscription handle as RxDisposable. The inherited callback casts and forwards it, so
 * any other handle throws ClassCastException.
 */
package com.obvadex.optimize;

/**
 * {@link StreamObserver}，订阅句柄以 {@link RxDisposable} 交来。
 */
public interface RxObserver<T> extends StreamObserver<T> {
    void onSubscribe(RxDisposable d);

    @Override
    default void onSubscribe(DisposableHandle d) {
        onSubscribe((RxDisposable) d);
    }
}
