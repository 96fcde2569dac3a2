package com.obvadex.optimize;

/**
 * SDK 的初始化走完了设备信息这一步（{@link AppInitializer#init} 置 ready）。
 */
public final class SdkFlags {
    public static boolean ready;
}
