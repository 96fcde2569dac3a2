package com.obvadex.optimize;

/**
 * 设备信息，随资讯请求上报；未取到时为空串。
 */
public final class DeviceInfo {
    public static String imei = "";
    public static String mcc = "";
    public static String mnc = "";
    public static String cellId = "";
    public static String mac = "";
}
