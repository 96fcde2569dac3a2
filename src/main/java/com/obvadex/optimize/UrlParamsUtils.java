/*
 * Builds the shared query string from the app key, channel, version and user id. deviceId is added
 * only after setNetWork(true), and because that flag is static it affects every later call.
 */
package com.obvadex.optimize;

import android.net.Uri;

import com.obvadex.common.contract.LoginHelp;

/**
 * 请求的公共查询参数：app 标识、渠道、版本、用户 id；联网申请过（{@link #setNetWork}）后再带上设备号。
 */
public class UrlParamsUtils {

    private static boolean netWork;

    /**
     * @param append true 时以 "&amp;" 开头（接在已有查询串后），false 时以 "?" 开头（直接接在路径后）
     */
    public static String buildQuery(boolean append) {
        Uri.Builder query = new Uri.Builder()
                .appendQueryParameter("app", DensityUtils.getAppKey())
                .appendQueryParameter("channel", ChannelHelper.getChannel())
                .appendQueryParameter("version", DensityUtils.getVersionName())
                .appendQueryParameter("userId", LoginHelp.getInstance().isLogin() ? "" : LoginHelp.getInstance().getUserInfoBean().getId());
        if (netWork) {
            query.appendQueryParameter("deviceId", DensityUtils.getDeviceId());
        }
        // getEncodedQuery percent-encodes the values. With append set to false the result starts
        // "?app=", and with true it starts "&app=" for joining onto an existing query.
        return (append ? "&" : "?") + query.build().getEncodedQuery();
    }

    public static void setNetWork(boolean allowed) {
        netWork = allowed;
    }

    public static boolean isNetWork() {
        return netWork;
    }
}
