package com.obvadex.optimize;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目自己的 Observable：RxJava 2 之上的一层，带缓存策略用到的操作符。
 */
public final class Observable<T> {
    public final io.reactivex.Observable<T> rx;

    public Observable(io.reactivex.Observable<T> rx) {
        this.rx = rx;
    }

    public static <T> Observable<T> concat(Observable<T> first, Observable<T> second) {
        return new Observable<>(io.reactivex.Observable.concat(first.rx, second.rx));
    }

    /**
     * One source after another; an error of one waits until the later ones have run
     * (RxJava's concatDelayError), so a failed first source still lets the next one answer.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Observable concatSources(Iterable<? extends Observable> sources) {
        List<io.reactivex.Observable<Object>> list = new ArrayList<>();
        for (Observable source : sources) {
            list.add(source.rx);
        }
        return new Observable<>(io.reactivex.Observable.concatDelayError(list));
    }

    public Observable<T> filter(Predicate<? super T> predicate) {
        return new Observable<>(rx.filter(predicate));
    }

    public <K> Observable<T> distinct(Function<? super T, K> keySelector) {
        return new Observable<>(rx.distinct(keySelector));
    }

    public <R> Observable<R> map(Function<? super T, ? extends R> mapper) {
        return new Observable<>(rx.map(mapper));
    }

    public Observable<T> concatWith(Observable<? extends T> other) {
        return new Observable<>(rx.concatWith(other.rx));
    }

    public Observable<T> take(long count) {
        return new Observable<>(rx.take(count));
    }
}
