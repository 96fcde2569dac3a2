package com.obvadex.optimize;

import io.reactivex.disposables.Disposable;

/**
 * 一次请求的句柄：dispose() 后不再回调。
 */
public interface RequestHandle extends Disposable {
}
