/*
 * Runnable for a failed detail request; run passes null to the wrapped callback, so receivers must
 * treat null as failure.
 */
package com.obvadex.optimize;

/**
 * 详情请求失败：告诉回调 null。
 */
public class FailRunnable implements Runnable {
    public final CommonDetailCallback self;

    public FailRunnable(CommonDetailCallback self) {
        this.self = self;
    }

    @Override
    public void run() {
        self.callback.callback(null);
    }
}
