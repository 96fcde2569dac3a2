/*
 * Exposes the blind-box LuckLLManager under this package. It only passes the context to its parent
 * and adds no behaviour.
 */
package com.obvadex.lucklottery.banner;

import android.content.Context;

/**
 * 通知 banner 的慢速平滑滚动，同 {@link com.obvadex.blindbox.weiget.LuckLLManager}。
 */
public class LuckLLManager extends com.obvadex.blindbox.weiget.LuckLLManager {

    public LuckLLManager(Context context) {
        super(context);
    }
}
