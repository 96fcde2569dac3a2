/*
 * Posts trial-task status reports to the report endpoint as JSON and hands the server's reply to a
 * LiveData. Both entry points build a JSON body and share one post path. Only getStatusLiveData
 * returns its LiveData, so reportAdStatus sends its report and nothing reads the reply.
 */
package com.obvadex.optimize;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.obvadex.network.exception.ApiException;

/**
 * 试玩任务（积分墙和广告 SDK 的下载类广告）的状态上报：1 点击、2 开始下载、3 下载完成、4 安装完成、
 * 5 已打开。服务器只记每个应用到过的最高状态，答复它和用户是否已满足提现条件（matchWithDraw）。
 * TaskReporter 是它的别名。
 */
public class AdStatusManager {

    static final String URL = "https://products.api.example/v10mogul/integralwall/report";

    public static void reportAdStatus(String pkg, String name, String downloadUrl, String deepLink, String icon,
                                      int status, int adAction, String title, String content, int appAction,
                                      String adType, String adId, int materialType) {
        // Each parameter goes into the body under its own name, and null strings are written as
        // JSON null.
        JsonObject body = new JsonObject();
        body.addProperty("pkg", pkg);
        body.addProperty("name", name);
        body.addProperty("downloadUrl", downloadUrl);
        body.addProperty("deepLink", deepLink);
        body.addProperty("icon", icon);
        body.addProperty("status", status);
        body.addProperty("adAction", adAction);
        body.addProperty("title", title);
        body.addProperty("content", content);
        body.addProperty("appAction", appAction);
        body.addProperty("adType", adType);
        body.addProperty("adId", adId);
        body.addProperty("materialType", materialType);
        // The fresh LiveData has no observer, so the reply is set and never read.
        post(body, new MutableLiveData<>());
    }

    /** 再报一次 pkg 的状态，答复到来时交给返回的 LiveData。 */
    public static LiveData<StatusResult> getStatusLiveData(String pkg, int status) {
        JsonObject body = new JsonObject();
        body.addProperty("pkg", pkg);
        body.addProperty("status", status);
        // The LiveData is returned before the request finishes. It gets a value only on success
        // and stays empty after an error.
        MutableLiveData<StatusResult> result = new MutableLiveData<>();
        post(body, result);
        return result;
    }

    private static void post(JsonObject body, MutableLiveData<StatusResult> result) {
        HttpManager.post(URL).jsonBody(body.toString()).execute(new HttpCallback<StatusResult>() {
            @Override
            public void onSuccess(StatusResult data) {
                result.setValue(data);
            }

            @Override
            public void onError(ApiException e) {
                ErrorLogger.log(e);
            }
        });
    }

    /** 服务器记下的状态。 */
    public static class StatusResult {
        public String pkg;
        public int status;
        public boolean matchWithDraw;
    }
}
