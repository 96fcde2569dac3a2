package com.obvadex.lib.common.base;

/**
 * MVP 的 Presenter：持有它的 View，页面销毁时 detachView，之后 getView() 为 null。
 */
public class BasePresenter<V> {
    private V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void detachView() {
        view = null;
    }
}
