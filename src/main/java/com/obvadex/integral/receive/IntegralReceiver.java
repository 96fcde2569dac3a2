/*
 * Turns ad-status broadcasts into reward events. `onReceive` reads the request id, status code, ad
 * type and code id from the intent. It also caches any metadata under the request id, which
 * `dispatchStatus` later looks up by that same id. Known status codes become event numbers 1 to 5.
 * `handleAdEvent` reports each one through `AdStatusManager`, and `reportEvent` sends the matching
 * named event. For a click or a download start, it also begins downloading the advertised app if
 * needed.
 */
package com.obvadex.integral.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.adsdk.config.AdType;
import com.obvadex.optimize.AdDataCache;
import com.obvadex.optimize.AdStatusManager;
import com.obvadex.optimize.AppDownloadTask;
import com.obvadex.optimize.AppUtils;
import com.obvadex.optimize.DownloadRecordManager;
import com.obvadex.optimize.EventReporter;
import com.obvadex.optimize.LogUtils;
import com.obvadex.optimize.SdkConfig;
import com.obvadex.common.download.DownloadHelper;
import com.obvadex.integral.bean.IntegralDto;

public class IntegralReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String reqId = intent.getStringExtra("reqId");
        // Missing status or ad type extras default to -1, which `dispatchStatus` ignores and
        // `getAdTypeName` maps to an empty name.
        int status = intent.getIntExtra("status", -1);
        int adType = intent.getIntExtra("adType", -1);
        String adId = intent.getStringExtra("codeId");
        String metadata = intent.getStringExtra("metadata");
        // A bean is cached only when metadata is present and `SdkConfig.ENABLED` is set. Without
        // it, `dispatchStatus` finds no bean and reports nothing beyond the show log.
        if (!TextUtils.isEmpty(metadata) && SdkConfig.ENABLED) {
            AdDataCache.getInstance().putDataBean(reqId, metadata);
        }
        dispatchStatus(status, reqId, adType, adId);
    }

    /**
     * Maps status codes to event numbers: 20 becomes 1 (click), 30 becomes 2 (download start), 40
     * becomes 3 (download done), 41 becomes 4 (installed) and 50 becomes 5 (opened). Code 10 only
     * logs. Events are sent only when a cached bean exists for `reqId`.
     */
    public final void dispatchStatus(int status, String reqId, int adSdkType, String adCode) {
        IntegralDto.DataBean dataBean = AdDataCache.getInstance().getDataBean(reqId);
        if (dataBean != null) {
            LogUtils.log("integralLog", "integralReceiver:  status " + status + " dataBean: " + dataBean.toString());
        }
        switch (status) {
            case 10:
                LogUtils.log("integralLog", "---------onShow");
                break;
            case 20:
                //点击
                if (dataBean != null) {
                    handleAdEvent(1, reqId, dataBean, 1, adSdkType, adCode);
                    reportEvent("adClickApp", adSdkType, adCode);
                }
                break;
            case 30:
                //开始下载
                if (dataBean != null) {
                    handleAdEvent(2, reqId, dataBean, 1, adSdkType, adCode);
                    reportEvent("adStartDownload", adSdkType, adCode);
                }
                break;
            case 40:
                //下载完成
                if (dataBean != null) {
                    handleAdEvent(3, reqId, dataBean, 1, adSdkType, adCode);
                    reportEvent("adDownloadComplete", adSdkType, adCode);
                }
                break;
            case 41:
                //安装完成
                if (dataBean != null) {
                    handleAdEvent(4, reqId, dataBean, 1, adSdkType, adCode);
                    reportEvent("adInstallSuccess", adSdkType, adCode);
                }
                break;
            case 50:
                //打开完成
                if (dataBean != null) {
                    handleAdEvent(5, reqId, dataBean, 1, adSdkType, adCode);
                    reportEvent("adOpenApp", adSdkType, adCode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes the ad code and type into the cached bean itself, so later readers of that bean see
     * them. It then reports the event, passing the bean's `type` as both the ad action and the app
     * action.
     */
    public final void handleAdEvent(int status, String reqId, IntegralDto.DataBean dataBean, int materialType, int sdkType, String adCode) {
        if (dataBean == null) {
            return;
        }
        dataBean.adId = adCode;
        dataBean.adType = "" + sdkType;
        String pkg = dataBean.pkg;
        String name = dataBean.name;
        String url = dataBean.downloadUrl;
        String deeplink = dataBean.deepLink;
        String icon = dataBean.icon;
        int adaction = dataBean.type;
        int appaction = dataBean.type;
        String title = dataBean.taskText;
        String content = dataBean.desc;
        String sdkName = getAdTypeName(sdkType);
        AdStatusManager.reportAdStatus(pkg, name, url, deeplink, icon, status,
                adaction, title, content, appaction, sdkName, adCode, materialType);
        // Only click (1) and download start (2) can trigger a download. A URL already recorded as
        // downloading returns at once, leaving the bean status untouched.
        if (status == 1 || status == 2) {
            if (DownloadRecordManager.getInstance().isDownloading(dataBean.downloadUrl)) {
                return;
            }
            // The status is set to 2 before the install and download checks, so it changes even
            // when no new download starts.
            dataBean.status = 2;
            LogUtils.log("integralLog", " appInstall: " + AppUtils.isInstalled(dataBean.pkg) + " isDownloadComplete: " + DownloadHelper.isDownloadComplete(dataBean.downloadUrl));
            // Downloads only when the app is not installed and no finished file exists. For
            // example, a finished but uninstalled APK is not downloaded again.
            if (!AppUtils.isInstalled(dataBean.pkg) && !DownloadHelper.isDownloadComplete(dataBean.downloadUrl)) {
                new AppDownloadTask().download(dataBean, false);
            }
        }
    }

    public void reportEvent(String event, int adSdkType, String adCodeId) {
        EventReporter.getInstance().report(event, getAdTypeName(adSdkType), adCodeId);
    }

    /**
     * Turns an SDK type number into its `AdType` description. 7 and any other unlisted value
     * return the empty string. For example, 4 returns the news-feed template description.
     */
    public final String getAdTypeName(int adType) {
        String adSdkType = "";
        switch (adType) {
            case 1:
                adSdkType = AdType.SPLASH.DESCRIPTION; //开屏
                break;
            case 2:
                adSdkType = AdType.REWARD_VIDEO.DESCRIPTION; //激励视频
                break;
            case 3:
                adSdkType = AdType.FULL_SCREEN_VIDEO.DESCRIPTION; //全屏
                break;
            case 4:
                adSdkType = AdType.NEWS_FEED_TEMPLATE.DESCRIPTION; //信息流模板
                break;
            case 5:
                adSdkType = AdType.NEWS_FEED_CUSTOM_RENDER.DESCRIPTION; //信息流自渲染
                break;
            case 6:
                adSdkType = AdType.DRAW.DESCRIPTION; //draw
                break;
            case 8:
                adSdkType = AdType.BANNER.DESCRIPTION; //banner
                break;
            case 9:
                adSdkType = AdType.INTERSTITIAL.DESCRIPTION; //插屏
                break;
            default:
                break;
        }
        return adSdkType;
    }
}
