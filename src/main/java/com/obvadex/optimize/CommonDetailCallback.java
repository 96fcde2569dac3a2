/*
 * Holds the CommonCallback that detail results reach; FailRunnable reads the public callback field
 * to deliver null on failure.
 */
package com.obvadex.optimize;

import com.obvadex.lib.common.base.CommonCallback;

/**
 * 把详情结果交给一个 CommonCallback：成功给 NewsDetail，失败给 null（见 FailRunnable）。
 */
public class CommonDetailCallback implements DetailCallback {
    public final CommonCallback<NewsDetail> callback;

    public CommonDetailCallback(CommonCallback<NewsDetail> callback) {
        this.callback = callback;
    }
}
