package com.obvadex.optimize;

/**
 * {@link AsyncStream#create} 的数据源：RxJava 的 ObservableOnSubscribe。
 */
public interface OberserverEmitter<T> extends io.reactivex.ObservableOnSubscribe<T> {
}
