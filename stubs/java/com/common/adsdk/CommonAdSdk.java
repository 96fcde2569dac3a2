package com.common.adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.adsdk.config.AdType;
import com.common.adsdk.listener.InterstitialListener;
import com.common.adsdk.listener.RewardVideoListener;
import com.common.adsdk.listener.SplashListener;
import com.common.adsdk.listener.TemplateListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the host ad SDK (com.common.adsdk), which cannot be had here. The app
 * names only its listener and config types and reaches it through its own wrappers
 * (com.dn.sdk.AdLoadManager, com.obvadex.optimize.SplashAdLoader, AdSdkManager), so this entry
 * class and its method names are the stand-in's own.
 * <p>
 * Every load answers on the main thread after {@link #loadTimeMs}: it fails with {@link #ERROR_NOT_INIT}
 * before {@link #init}, with {@link #ERROR_NO_AD} for an empty ad id, and otherwise fills with a
 * plain placeholder view reading "&lt;type&gt;广告 &lt;id&gt;". Callbacks follow in the order a
 * real SDK sends them (see each listener type). Listeners may be null.
 */
public final class CommonAdSdk {

    public static final int ERROR_NOT_INIT = 40001;
    public static final int ERROR_NO_AD = 40002;
    public static final int ERROR_NO_PAGE = 40003;

    /** How long a load takes (the real SDK's round trip); a test lengthens it to see a timeout. */
    public static long loadTimeMs = 300;

    /** How long a splash stays up when nobody taps its skip button. */
    public static final long SPLASH_SHOW_MS = 3000;

    /** How long a reward / full-screen video plays. */
    public static final long VIDEO_MS = 5000;

    private static Context appContext;
    private static String appId;
    private static String appVersion;
    private static String deviceId;
    private static String userId;

    private CommonAdSdk() {
    }

    public static void init(Context context, String id, String secret) {
        appContext = context.getApplicationContext();
        appId = id;
    }

    /** What the SDK sends with each ad request (app version, device and user). */
    public static void setUserInfo(String version, String device, String user) {
        appVersion = version;
        deviceId = device;
        userId = user;
    }

    /** A splash ad for the container; show it with {@link SplashAd#showSplash()} once onAdLoad came. */
    public static SplashAd loadSplash(String adId, ViewGroup container, SplashListener listener) {
        SplashAd ad = new SplashAd(adId, container, orNop(listener, SplashListener.class));
        ad.load();
        return ad;
    }

    /**
     * View ads (template, custom render, banner): count views of widthDp x heightDp (0 = match
     * parent / wrap content), made in context (the app when null). With a container the first view
     * is put into it.
     */
    public static void loadViews(AdType type, Context context, String adId, int count, int widthDp, int heightDp,
                                 ViewGroup container, TemplateListener l) {
        TemplateListener listener = orNop(l, TemplateListener.class);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            int error = check(adId);
            if (error != 0) {
                listener.onAdError(error, message(error));
                return;
            }
            List<View> views = new ArrayList<>();
            for (int i = 0; i < Math.max(count, 1); i++) {
                View view = placeholder(context != null ? context : appContext, type, adId, widthDp, heightDp);
                view.setOnClickListener(v -> listener.onAdClicked());
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    private boolean seen;

                    @Override
                    public void onViewAttachedToWindow(View v) {
                        if (!seen) {
                            seen = true;
                            listener.onAdShow();
                            listener.onAdExposure();
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                views.add(view);
            }
            if (container != null) {
                container.removeAllViews();
                container.addView(views.get(0));
            }
            listener.onAdLoad(views);
        }, loadTimeMs);
    }

    /** An interstitial shown in a dialog over the activity; its "关闭" closes it. */
    public static void loadInterstitial(Activity activity, String adId, int widthDp, int heightDp, InterstitialListener l) {
        InterstitialListener listener = orNop(l, InterstitialListener.class);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            int error = activity == null || activity.isFinishing() ? ERROR_NO_PAGE : check(adId);
            if (error != 0) {
                listener.onAdError(error, message(error));
                return;
            }
            listener.onAdLoad();
            Dialog dialog = new Dialog(activity);
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            View ad = placeholder(activity, AdType.INTERSTITIAL, adId, widthDp > 0 ? widthDp : 300, heightDp > 0 ? heightDp : 300);
            ad.setOnClickListener(v -> listener.onAdClicked());
            box.addView(ad);
            TextView close = new TextView(activity);
            close.setText("关闭");
            close.setGravity(Gravity.CENTER);
            close.setOnClickListener(v -> dialog.dismiss());
            box.addView(close);
            dialog.setContentView(box);
            dialog.setOnDismissListener(d -> listener.onAdClosed());
            dialog.show();
            listener.onAdShow();
            listener.onAdExposure();
        }, loadTimeMs);
    }

    /** A reward video (reward = true) or full-screen video; {@link RewardVideo#show} plays it. */
    public static RewardVideo loadRewardVideo(String adId, boolean reward, RewardVideoListener listener) {
        RewardVideo video = new RewardVideo(adId, reward);
        video.setListener(listener);
        video.load();
        return video;
    }

    static int check(String adId) {
        if (appContext == null) {
            return ERROR_NOT_INIT;
        }
        return TextUtils.isEmpty(adId) ? ERROR_NO_AD : 0;
    }

    static String message(int error) {
        switch (error) {
            case ERROR_NOT_INIT:
                return "sdk not init";
            case ERROR_NO_AD:
                return "no ad for this id";
            default:
                return "no activity to show on";
        }
    }

    /** The plain placeholder every ad shows: a grey box with the ad's type and id. */
    static TextView placeholder(Context context, AdType type, String adId, int widthDp, int heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(type.DESCRIPTION + "广告 " + adId);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                widthDp > 0 ? (int) (widthDp * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                heightDp > 0 ? (int) (heightDp * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** The listener, or one that ignores every callback when the caller gave none. */
    @SuppressWarnings("unchecked")
    static <T> T orNop(T listener, Class<T> type) {
        return listener != null ? listener
                : (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
    }
}
