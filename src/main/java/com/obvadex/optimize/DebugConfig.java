package com.obvadex.optimize;

/**
 * SDK 是否以调试模式启动（{@link AppInitializer#init} 的 isDebug）。
 */
public final class DebugConfig {
    public static boolean enabled;
}
