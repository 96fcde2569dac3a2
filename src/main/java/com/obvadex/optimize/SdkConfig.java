package com.obvadex.optimize;

/**
 * 广告 SDK 的开关：ENABLED 时下载类广告的素材进积分墙（IntegralReceiver 缓存并上报它的状态）。
 */
public class SdkConfig {
    public static boolean ENABLED = true;
}
