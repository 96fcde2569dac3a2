/*
 * Gives the web module a single static init call that passes the Application to WebSdkInitializer.
 */
package com.obvadex.web.base;

import android.app.Application;

import com.obvadex.optimize.WebSdkInitializer;

public class WebConfig {

    /**
     * 初始化Web模块。
     *
     * @param application 应用的application实例。
     */
    public static void init(Application application) {
    	WebSdkInitializer.init(application);
    }
}
