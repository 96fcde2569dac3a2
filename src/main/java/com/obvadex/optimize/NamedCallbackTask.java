/*
 * Abstract base holding a fixed name and a mutable Runnable callback, which starts as null.
 */
package com.obvadex.optimize;

public abstract class NamedCallbackTask {

    public final String name;
    public Runnable callback = null;

    public NamedCallbackTask(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
