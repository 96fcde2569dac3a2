package com.obvadex.optimize;

/**
 * 同 {@link ListLoopCallback}（金币页以此名实现它）。
 */
public interface LoadCallback extends ListLoopCallback {
}
