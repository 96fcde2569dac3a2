/*
 * Wraps an RxJava 2 Observable so that callers use this app's observer and disposable types
 * instead of RxJava's. Each operator returns a new wrapper around the operator's result and leaves
 * this one unchanged, so calls must be chained or the result kept. subscribe adapts the app's
 * StreamObserver to RxJava's Observer, and Handle adapts each Disposable.
 */
package com.obvadex.optimize;

import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/**
 * RxJava 2 的 Observable，交给 {@link StreamObserver} 的订阅句柄是 {@link DisposableHandle}
 * （也是 {@link RxDisposable}）。RxObservable 是它的别名。
 */
public class AsyncStream<T> {
    final io.reactivex.Observable<T> rx;

    AsyncStream(io.reactivex.Observable<T> rx) {
        this.rx = rx;
    }

    public static <T> AsyncStream<T> create(ObservableOnSubscribe<T> source) {
        return new AsyncStream<>(io.reactivex.Observable.create(source));
    }

    /** 每 period 发一个从 0 起的数，在计算线程上。 */
    public static AsyncStream<Long> interval(long period, TimeUnit unit) {
        return new AsyncStream<>(io.reactivex.Observable.interval(period, unit));
    }

    public AsyncStream<T> doOnSubscribe(ValueConsumer<DisposableHandle> onSubscribe) {
        // A new Handle wraps the Disposable passed to the callback, so the callback can cancel the
        // subscription without RxJava types.
        return new AsyncStream<>(rx.doOnSubscribe(d -> onSubscribe.accept(new Handle(d))));
    }

    public AsyncStream<T> subscribeOn(Scheduler scheduler) {
        return new AsyncStream<>(rx.subscribeOn(scheduler));
    }

    public AsyncStream<T> observeOn(Scheduler scheduler) {
        return new AsyncStream<>(rx.observeOn(scheduler));
    }

    /**
     * Each Observer callback forwards unchanged to the observer. onSubscribe wraps the Disposable
     * first so the observer can cancel through the app's handle type.
     */
    public void subscribe(StreamObserver<T> observer) {
        rx.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(new Handle(d));
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }

    /**
     * Forwards dispose and isDisposed to the wrapped RxJava Disposable.
     */
    private static final class Handle implements RxDisposable {
        private final Disposable disposable;

        Handle(Disposable disposable) {
            this.disposable = disposable;
        }

        @Override
        public void dispose() {
            disposable.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposable.isDisposed();
        }
    }
}
