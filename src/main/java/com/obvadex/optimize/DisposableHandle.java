package com.obvadex.optimize;

/**
 * 可取消的订阅句柄，即 RxJava 的 {@link io.reactivex.disposables.Disposable}（dispose、isDisposed）：
 * 既交给 LiveDataModel.addDisposable，也由 DisposeHandlerOnCancel 在取消时 dispose。
 */
public interface DisposableHandle extends io.reactivex.disposables.Disposable {
}
