package com.obvadex.optimize;

import android.content.Context;

/**
 * {@link AppInstallUtils} 的别名。
 */
public class AppUtils extends AppInstallUtils {

    /** The application context ({@link AppContext#get()}), as the walk mall reads it. */
    public static Context application() {
        return AppContext.get();
    }

    public static Context getApp() {
        return application();
    }
}
