package com.obvadex.optimize;

/**
 * {@link DisposableHandle} 的别名。
 */
public interface RxDisposable extends DisposableHandle {
}
