/*
 * Loads template, interstitial and banner ads by ad id through the ad SDK's load manager and
 * chooses the host activity for each request. The host is resolved on every call. An Activity
 * passed in wins; otherwise the page last bound by bindActivity is used, and failing that the
 * tracked top activity.
 */
package com.obvadex.optimize;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.common.adsdk.listener.TemplateListener;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.DnOptimizeInterstitialAdListener;

import java.lang.ref.WeakReference;

/**
 * 按广告位 id 加载广告：模板、插屏、banner。AdManager、AdLoader、AdHelper、AdViewHelper、BannerManager
 * 是它的别名（子类，只加各自的方法名）。实际加载交给 {@link com.dn.sdk.AdLoadManager}。
 */
public class AdLoadManager {

    private static final AdLoadManager INSTANCE = new AdLoadManager();

    /** 页面绑定的广告宿主（MainActivity 每次 onResume 绑定自己）。 */
    private static WeakReference<Activity> bound = new WeakReference<>(null);

    public static AdLoadManager getInstance() {
        return INSTANCE;
    }

    /**
     * The bound page lives in a static field, so binding through any alias subclass instance
     * changes the host for all of them. The weak reference lets a destroyed page be collected.
     */
    public void bindActivity(Activity activity) {
        bound = new WeakReference<>(activity);
    }

    /** 信息流模板，广告视图交给 listener（不放进任何容器）。 */
    public void loadTemplateAd(String adId, TemplateListener listener) {
        // host(null) never sees an Activity, so the template always goes to the bound page or the
        // top page.
        com.dn.sdk.AdLoadManager.getInstance().loadNewsFeedTemplate(host(null), new RequestInfo(adId), listener);
    }

    /** 插屏，显示在 activity 上（为空时用绑定的页面或顶部页面）。 */
    public void loadInterstitialAd(Activity activity, String adId, DnOptimizeInterstitialAdListener listener) {
        com.dn.sdk.AdLoadManager.getInstance().loadInterstitial(host(activity), new RequestInfo(adId), listener);
    }

    /** banner 放进 container，宽高单位 dp。 */
    public void loadBannerAd(String adId, ViewGroup container, int widthDp, int heightDp) {
        // container must not be null. A container whose context is not an Activity falls back to
        // the bound page or the top page.
        com.dn.sdk.AdLoadManager.getInstance().loadBanner(host(container.getContext()),
                new RequestInfo(adId, widthDp, heightDp, container), null);
    }

    /** The given context if it is an Activity, else the bound page, else the top page. */
    protected Activity host(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        Activity activity = bound.get();
        // A finishing bound page is passed over. If no activity is resumed either, the result is
        // null.
        return activity != null && !activity.isFinishing() ? activity : ActivityTracker.getInstance().getTopActivity();
    }
}
