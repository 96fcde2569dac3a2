package com.obvadex.optimize;

/**
 * RxJava 2 的 Function，供项目自己的 {@link Observable} 使用。
 */
public interface Function<T, R> extends io.reactivex.functions.Function<T, R> {
}
