/*
 * Process-wide, mutable static store of device facts that are sent with news requests. String
 * fields start empty and ints start at zero until someone assigns them. The load and get methods
 * here fill only deviceDetail, screenWidth and screenHeight, or return the country; the other
 * fields are set by outside code.
 */
package com.obvadex.optimize;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * 设备信息，随资讯请求上报；未取到时为空串（数值为 0）。{@link AppInitializer#init} 填其中大部分。
 */
public final class DeviceInfo {
    public static String imei = "";
    public static String mcc = "";
    public static String mnc = "";
    public static String cellId = "";
    public static String mac = "";
    public static String imsi = "";
    /** 附近 wifi 的 BSSID，逗号分隔 */
    public static String bssids = "";
    /** 运营商：CMCC、CUCC、CTCC */
    public static String providerName = "";
    public static String androidId = "";
    /** 厂商/型号/系统版本，如 Google/Pixel/15 */
    public static String deviceDetail = "";
    /** 2G、3G、WIFI */
    public static String networkType = "";
    public static String userAgent = "";
    public static String country = "";
    /**
     * Not set anywhere in this class; it stays 0 until assigned elsewhere.
     */
    public static int statusBarHeight;
    public static int screenWidth;
    public static int screenHeight;

    public static void loadDeviceDetail(Context context) {
        deviceDetail = Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.VERSION.RELEASE;
    }

    /** The country of the phone's locale, e.g. CN. */
    public static String getCountry(Context context) {
        // Returns the ISO country code of the configuration's primary locale, or an empty string
        // when that locale has no country.
        return context.getResources().getConfiguration().locale.getCountry();
    }

    public static void loadScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The pixel size comes from the current display metrics, so width and height reflect the
        // orientation at the time of the call.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
