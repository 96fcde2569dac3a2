package com.common.adsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.adsdk.config.AdType;
import com.common.adsdk.listener.SplashListener;

/**
 * Stands in for the host ad SDK's splash ad (see {@link CommonAdSdk}). After onAdLoad,
 * {@link #showSplash()} puts the placeholder with a "跳过" (skip) button into the container and
 * calls onAdShow and onAdExposure; onAdDismissed follows on skip or after
 * {@link CommonAdSdk#SPLASH_SHOW_MS}. {@link #destroy()} drops whatever is still pending.
 */
public final class SplashAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adId;
    private final ViewGroup container;
    private final SplashListener listener;
    private FrameLayout frame;
    private boolean done;

    SplashAd(String adId, ViewGroup container, SplashListener listener) {
        this.adId = adId;
        this.container = container;
        this.listener = listener;
    }

    void load() {
        handler.postDelayed(() -> {
            int error = container == null ? CommonAdSdk.ERROR_NO_PAGE : CommonAdSdk.check(adId);
            if (error != 0) {
                done = true;
                listener.onAdError(error, CommonAdSdk.message(error));
            } else {
                listener.onAdLoad();
            }
        }, CommonAdSdk.loadTimeMs);
    }

    public void showSplash() {
        if (done) {
            return;
        }
        frame = new FrameLayout(container.getContext());
        frame.addView(CommonAdSdk.placeholder(container.getContext(), AdType.SPLASH, adId, 0, 0),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.getChildAt(0).setOnClickListener(v -> listener.onAdClicked());
        TextView skip = new TextView(container.getContext());
        skip.setText("跳过");
        skip.setOnClickListener(v -> dismiss());
        frame.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        container.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        listener.onAdExposure();
        handler.postDelayed(this::dismiss, CommonAdSdk.SPLASH_SHOW_MS);
    }

    private void dismiss() {
        if (done) {
            return;
        }
        destroy();
        container.removeView(frame);
        listener.onAdDismissed();
    }

    public void destroy() {
        done = true;
        handler.removeCallbacksAndMessages(null);
    }
}
