/*
 * Receives one in-app message as an action string with its Bundle of extras.
 */
package com.obvadex.optimize;

import android.content.Context;
import android.os.Bundle;

/**
 * 应用内消息的接收者（MessageDispatcher.addListener）。
 */
public interface MessageListener {
    void dispatch(Context context, String action, Bundle bundle);
}
