package com.obvadex.optimize;

import android.app.Activity;

/**
 * 转盘页收到 {@link LuckModel} 的结果：method 为 "notify"、"getWinList"、"getLotteryList" 或 "lottery"。
 */
public interface LotteryCallback {

    void onSuccess(Activity activity, Object data, String method);

    void onFailed(String msg);

    void showLotteryRule();
}
