package com.common.adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.adsdk.config.AdType;
import com.common.adsdk.listener.RewardVideoListener;

/**
 * Stands in for the host ad SDK's reward / full-screen video (see {@link CommonAdSdk}). Once
 * loaded, {@link #show} plays it in a full-screen dialog: onAdShow, onAdExposure, and after
 * {@link CommonAdSdk#VIDEO_MS} onVideoComplete, onRewardVerify(true) (reward videos only) and
 * onAdClose. "跳过" ends it early with onAdClose alone. show() before the load ends plays it as
 * soon as it is loaded; a video plays once.
 */
public final class RewardVideo {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adId;
    private final boolean reward;
    private RewardVideoListener listener;
    private boolean loaded;
    private Activity pendingShow;

    RewardVideo(String adId, boolean reward) {
        this.adId = adId;
        this.reward = reward;
    }

    void load() {
        handler.postDelayed(() -> {
            int error = CommonAdSdk.check(adId);
            if (error != 0) {
                listener.onAdError(error, CommonAdSdk.message(error));
                return;
            }
            loaded = true;
            listener.onAdLoad();
            if (pendingShow != null) {
                show(pendingShow);
            }
        }, CommonAdSdk.loadTimeMs);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setListener(RewardVideoListener listener) {
        this.listener = CommonAdSdk.orNop(listener, RewardVideoListener.class);
    }

    public void show(Activity activity) {
        if (!loaded) {
            pendingShow = activity;
            return;
        }
        loaded = false;
        pendingShow = null;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(CommonAdSdk.placeholder(activity, reward ? AdType.REWARD_VIDEO : AdType.FULL_SCREEN_VIDEO, adId, 0, 0));
        box.getChildAt(0).setOnClickListener(v -> listener.onAdClicked());
        TextView skip = new TextView(activity);
        skip.setText("跳过");
        skip.setGravity(Gravity.CENTER);
        skip.setOnClickListener(v -> dialog.dismiss());
        box.addView(skip);
        dialog.setContentView(box);
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacksAndMessages(null);
            listener.onAdClose();
        });
        dialog.show();
        listener.onAdShow();
        listener.onAdExposure();
        handler.postDelayed(() -> {
            listener.onVideoComplete();
            if (reward) {
                listener.onRewardVerify(true);
            }
            dialog.dismiss();
        }, CommonAdSdk.VIDEO_MS);
    }
}
