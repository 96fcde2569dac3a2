package com.obvadex.optimize;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the models behind BaseLiveDataViewModel. It keeps the subscriptions of its requests so
 * that unDisposable() stops all of them when the view model is cleared.
 */
public class LiveDataModel {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Disposes every subscription added so far; the model stays usable for later requests.
     */
    public void unDisposable() {
        compositeDisposable.clear();
    }
}
