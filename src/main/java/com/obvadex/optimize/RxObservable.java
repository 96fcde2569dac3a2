package com.obvadex.optimize;

/**
 * {@link AsyncStream} 的别名（interval 等静态方法由它来）。
 */
public final class RxObservable<T> extends AsyncStream<T> {
    private RxObservable() {
        super(null);
    }
}
