package com.obvadex.base.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.obvadex.optimize.ModelRequest;

import java.lang.ref.WeakReference;

/**
 * View model of the MVVM pages: it drives a request model M and reports to its page view V, the
 * fragment or activity that attached itself with attachUi.
 */
public abstract class MvmBaseViewModel<V, M extends ModelRequest> extends ViewModel {

    public M model;

    private WeakReference<V> pageView;

    /**
     * Creates the model and registers this view model with it.
     */
    public abstract void initModel(Context context);

    public void attachUi(V view) {
        pageView = new WeakReference<>(view);
    }

    /**
     * The attached page, or null when none is attached or it is gone.
     */
    public V getPageView() {
        return pageView == null ? null : pageView.get();
    }

    public void detachUi() {
        pageView = null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        detachUi();
        if (model != null) {
            model.cancel();
        }
    }
}
