/*
 * A short-lived started service: each start command runs on the main thread, and the service stops
 * itself for that start id whatever the action.
 */
package app.sdk.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obvadex.optimize.InitManager;
import com.obvadex.optimize.ProductConfig;

/**
 * SDK 的初始化服务：{@link com.obvadex.optimize.AppInitializer#init} 以 action=init 和产品 id、渠道、key、
 * secret 启动它。它把产品 id 和渠道交给资讯请求（ProductConfig），标记资讯 SDK 已初始化（等着的资讯请求随即
 * 发出），然后停下。
 */
public class InitService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the PRODUCT_ID and PROMOTION extras are read here; any other extras are ignored.
        if ("init".equals(intent.getStringExtra("action"))) {
            ProductConfig config = ProductConfig.getInstance();
            config.productId = intent.getStringExtra("PRODUCT_ID");
            config.promotion = intent.getStringExtra("PROMOTION");
            InitManager.get(this).setInitialized(true);
        }
        // stopSelf(startId) stops the service only if no later start has arrived, so overlapping
        // starts are not cut short.
        stopSelf(startId);
        // Not sticky: if the process is killed, the system does not restart the service to redo
        // init.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only, so binding gets no binder.
        return null;
    }
}
