/*
 * Receives ListLoopModel results; activity is null for the scroll list, favorites and quota.
 */
package com.obvadex.optimize;

import android.app.Activity;

/**
 * 金币页收到 {@link ListLoopModel} 的结果：滚动列表（List）、收藏（FavoriteListBean）、用户额度
 * （UserQuotaBean）、领金币的机会（RewardCoinDto）与领到的金币（RewardCoin2Dto）。
 */
public interface ListLoopCallback {

    void onSuccess(Activity activity, Object data);

    void onFailed(String msg);
}
