/*
 * Routes every ad request through one shared instance to the common ad SDK: each method reads the
 * ad id, size and container from a RequestInfo, picks an ad type and forwards the caller's
 * listener. Reward and full-screen videos share one SDK call that differs only in a boolean flag,
 * and template, banner and custom-rendered feeds share loadViews with different types. Only the
 * custom-render path reworks the results, wrapping each returned view (optionally inside an
 * inflated layout) as a NewsFeedAd before handing the list to the listener.
 */
package com.dn.sdk;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.adsdk.CommonAdSdk;
import com.common.adsdk.config.AdType;
import com.common.adsdk.listener.TemplateListener;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.DnOptimizeInterstitialAdListener;
import com.dn.sdk.listener.IAdNewsFeedListener;
import com.dn.sdk.listener.IAdRewardVideoListener;
import com.obvadex.optimize.NewsFeedAd;
import com.obvadex.optimize.RewardVideoAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告加载入口（RequestInfo 接口）：激励视频、全屏视频、插屏、信息流模板、自渲染信息流、banner，
 * 都交给广告 SDK。按广告位 id 的入口 {@link com.obvadex.optimize.AdLoadManager} 也走这里。
 */
public class AdLoadManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AdLoadManager INSTANCE = new AdLoadManager();

    public static AdLoadManager getInstance() {
        return INSTANCE;
    }

    /** 加载并在加载完成后立即播放激励视频。 */
    public void loadRewardVideo(Activity activity, RequestInfo requestInfo, IAdRewardVideoListener listener) {
        // show is called on the returned ad straight after the load call, with the same activity.
        preLoadRewardVideo(activity, requestInfo, listener).show(activity);
    }

    /** 只预加载；isLoaded() 后用 show(activity) 播放。 */
    public RewardVideoAd preLoadRewardVideo(Activity activity, RequestInfo requestInfo, IAdRewardVideoListener listener) {
        // The true flag is the only difference from loadFullScreenVideo; activity is not used
        // here.
        return new RewardVideoAd(CommonAdSdk.loadRewardVideo(requestInfo.adId, true, listener));
    }

    /** 全屏视频：回调同激励视频，但没有奖励。 */
    public void loadFullScreenVideo(Activity activity, RequestInfo requestInfo, IAdRewardVideoListener listener) {
        CommonAdSdk.loadRewardVideo(requestInfo.adId, false, listener).show(activity);
    }

    public void loadInterstitial(Activity activity, RequestInfo requestInfo) {
        // Passes a null listener, so the caller gets no interstitial callbacks.
        loadInterstitial(activity, requestInfo, null);
    }

    public void loadInterstitial(Activity activity, RequestInfo requestInfo, DnOptimizeInterstitialAdListener listener) {
        CommonAdSdk.loadInterstitial(activity, requestInfo.adId, requestInfo.width, requestInfo.height, listener);
    }

    /** 信息流模板：有容器时第一条广告直接放进容器。 */
    public void loadNewsFeedTemplate(Activity activity, RequestInfo requestInfo, TemplateListener listener) {
        CommonAdSdk.loadViews(AdType.NEWS_FEED_TEMPLATE, activity, requestInfo.adId, 1,
                requestInfo.width, requestInfo.height, requestInfo.container, listener);
    }

    /** banner 放进 requestInfo.container，宽高为 requestInfo 的 dp 值。 */
    public void loadBanner(Activity activity, RequestInfo requestInfo, TemplateListener listener) {
        // The context comes from requestInfo.container, so container must be non-null here;
        // activity is not used.
        CommonAdSdk.loadViews(AdType.BANNER, requestInfo.container.getContext(), requestInfo.adId, 1,
                requestInfo.width, requestInfo.height, requestInfo.container, listener);
    }

    public void loadNewsFeedCustomerRender(Activity activity, String adId, int count, IAdNewsFeedListener listener) {
        // A layoutRes of 0 keeps each SDK view as the ad view.
        loadNewsFeedCustomerRender(activity, adId, count, 0, listener);
    }

    /**
     * 自渲染信息流：count 条广告，每条的 adView 是 layoutRes 布局（0 时直接用广告视图），广告视图放在布局里。
     */
    public void loadNewsFeedCustomerRender(Activity activity, String adId, int count, int layoutRes, IAdNewsFeedListener listener) {
        // Size is 0 by 0 and there is no container, so the views reach the caller only through
        // onAdLoad.
        CommonAdSdk.loadViews(AdType.NEWS_FEED_CUSTOM_RENDER, activity, adId, count, 0, 0, null, new TemplateListener() {
            @Override
            public void onAdError(int code, String msg) {
                // Only the message is forwarded; the error code is dropped.
                listener.onError(msg);
            }

            @Override
            public void onAdLoad(List<View> views) {
                List<NewsFeedAd> ads = new ArrayList<>();
                for (View view : views) {
                    View adView = view;
                    if (layoutRes != 0) {
                        // Inflated without a parent, so the layout root's own layout params are
                        // not applied; the root must be a ViewGroup, or the cast below throws
                        // ClassCastException.
                        adView = LayoutInflater.from(activity).inflate(layoutRes, null, false);
                        ((ViewGroup) adView).addView(view);
                    }
                    ads.add(new NewsFeedAd(adView));
                }
                // Called even when views is empty, with an empty list; ads keep the order in which
                // the SDK returned the views.
                listener.success(ads);
            }

            // The remaining SDK callbacks are ignored, so the feed listener only learns of success
            // or failure.
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdStatus(int status, Object obj) {
            }

            @Override
            public void onAdExposure() {
            }
        });
    }
}
