/*
 * Reports the network type as a small integer by passing straight to NetworkUtils; the private
 * constructor leaves only the static method.
 */
package com.obvadex.optimize;

import android.content.Context;

import base.net.http.util.NetworkUtils;

/** 统计用的网络类型，即 {@link NetworkUtils#getNetworkTypeCode}（0 无，1 Wi-Fi，2–5 为 2G–5G）。 */
public final class NetworkTypeHelper {
    private NetworkTypeHelper() {
    }

    public static int getNetworkType(Context context) {
        return NetworkUtils.getNetworkTypeCode(context);
    }
}
