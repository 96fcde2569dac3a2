package com.obvadex.optimize;

/**
 * RxJava 2 的 Predicate，供项目自己的 {@link Observable} 使用。
 */
public interface Predicate<T> extends io.reactivex.functions.Predicate<T> {
}
