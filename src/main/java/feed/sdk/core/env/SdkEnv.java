package feed.sdk.core.env;

import android.content.Context;

/**
 * 资讯 SDK 的运行环境。
 */
public final class SdkEnv {
    /** SDK 初始化时给的 Context */
    public static Context context;
}
