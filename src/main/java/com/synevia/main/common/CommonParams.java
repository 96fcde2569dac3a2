/*
 * Thin wrappers that set and read the network flag in UrlParamsUtils; nothing here turns it back
 * off once set.
 */
package com.synevia.main.common;

import com.obvadex.optimize.UrlParamsUtils;

/**
 * 申请联网：用户同意协议后开屏调用 setNetWork()，此后请求的公共参数带上设备号。
 */
public class CommonParams {

    public static void setNetWork() {
        UrlParamsUtils.setNetWork(true);
    }

    /** 是否已申请联网。 */
    public static boolean getCommonNetWork() {
        return UrlParamsUtils.isNetWork();
    }
}
