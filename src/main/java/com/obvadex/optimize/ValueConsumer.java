package com.obvadex.optimize;

/**
 * RxJava 的 Consumer。
 */
public interface ValueConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
