/*
 * Runnable that gives the current thread a formatted name while execute runs, then restores the
 * previous name.
 */
package com.obvadex.optimize;

public abstract class NamedRunnable implements Runnable {

    public final String threadName;

    public NamedRunnable(String format,Object... args) {
        this.threadName = TextFormatter.format(format,args);
    }

    @Override public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(this.threadName);
        try {
            this.execute();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

    public abstract void execute();
}
