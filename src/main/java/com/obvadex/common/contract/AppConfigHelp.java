/*
 * Keeps the latest AppConfigBean for the whole process: whoever fetches the config calls
 * setAppconfig, and pages observe the read-only LiveData returned by getAppconfig.
 */
package com.obvadex.common.contract;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * 应用配置：拿到配置的一方用 setAppconfig 放进来，页面观察 getAppconfig()。
 */
public class AppConfigHelp {

    private static final AppConfigHelp INSTANCE = new AppConfigHelp();

    private final MutableLiveData<AppConfigBean> appconfig = new MutableLiveData<>();

    public static AppConfigHelp getInstance() {
        return INSTANCE;
    }

    public LiveData<AppConfigBean> getAppconfig() {
        return appconfig;
    }

    /**
     * setValue works only on the main thread, so other threads use postValue, which delivers
     * later; several posts before delivery keep only the last bean.
     */
    public void setAppconfig(AppConfigBean bean) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            appconfig.setValue(bean);
        } else {
            appconfig.postValue(bean);
        }
    }
}
