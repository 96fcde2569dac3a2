package com.obvadex.optimize;

import com.obvadex.base.model.IBaseModelListener;
import com.obvadex.base.model.IModelListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the request models behind MvmBaseViewModel. A subclass starts its requests and reports
 * each result through loadSuccess / loadFail / loadComplete, which reach every registered
 * IModelListener on the calling thread.
 */
public abstract class ModelRequest {

    private final CopyOnWriteArrayList<IBaseModelListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Starts the model's default load.
     */
    public abstract void load();

    /**
     * Registers a listener once; registering it again changes nothing.
     */
    public void register(IBaseModelListener listener) {
        listeners.addIfAbsent(listener);
    }

    /**
     * Drops every listener, so results of requests still running reach nobody. Subclasses that
     * hold request handles stop them after calling this.
     */
    public void cancel() {
        listeners.clear();
    }

    @SuppressWarnings("unchecked")
    public void loadSuccess(Object data) {
        for (IBaseModelListener listener : listeners) {
            if (listener instanceof IModelListener) {
                ((IModelListener<Object>) listener).onLoadFinish(this, data);
            }
        }
    }

    public void loadFail(String error) {
        for (IBaseModelListener listener : listeners) {
            if (listener instanceof IModelListener) {
                ((IModelListener<?>) listener).onLoadFail(this, error);
            }
        }
    }

    public void loadComplete() {
        for (IBaseModelListener listener : listeners) {
            if (listener instanceof IModelListener) {
                ((IModelListener<?>) listener).onComplete();
            }
        }
    }
}
