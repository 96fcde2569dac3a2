/*
 * Runs once per process start and sets up shared services in a fixed order before any screen
 * opens. The privacy-related setup runs here only when the stored agreement flag is already true.
 */
package com.synevia.main;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.helper.adhelper.config.skipvideo.ActivityLifecycleListener;
import com.obvadex.optimize.HttpManager;
import com.obvadex.optimize.PrivacyHelper;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.SpHelper;
import com.obvadex.web.base.WebConfig;
import com.tencent.mmkv.MMKV;

import java.io.InputStream;

/**
 * 应用入口：第一个页面之前要用到的键值存储、路由、页面生命周期监听和 Web 模块在这里启动。
 * 请求栈（HttpManager）不需要启动：它的客户端是静态的，每个请求发出时读取主机设置 xylpf.backend；
 * Glide 的网络图片也交给这个客户端取。
 * 以前已同意过隐私协议时（开屏的 main_agree_deal），隐私相关的初始化也在这里做；第一次同意时由开屏做。
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // MMKV has to be initialized before any MMKV instance is opened, so it comes first.
        MMKV.initialize(this);
        RouteProvider.init(this);
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(HttpManager.client()));
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        WebConfig.init(this);
        // The flag defaults to false, so on a first launch both privacy calls are skipped; preInit
        // always runs before init.
        if (SpHelper.getInstance().getStore().getBoolean("main_agree_deal", false)) {
            PrivacyHelper.preInit(this);
            PrivacyHelper.init(this);
        }
    }
}
