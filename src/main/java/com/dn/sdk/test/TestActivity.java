/*
 * Wires test buttons to AdLoadManager requests: a reward video loaded straight into a listener, a
 * reward video preloaded and then shown, a full-screen video sized to the real display, an
 * interstitial, and a news-feed template placed into binding.container. The rewardVideoAd field
 * links the preload and show buttons. Show does nothing until preload has stored an ad and that ad
 * reports it is loaded.
 */
package com.dn.sdk.test;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obvadex.optimize.FullScreenVideoLoadListener;
import com.obvadex.optimize.PreloadedRewardVideoAd;
import com.obvadex.optimize.RewardVideoAd;
import com.obvadex.optimize.RewardVideoLoadListener;
import com.obvadex.optimize.ScreenUtils;
import com.dn.sdk.AdLoadManager;
import com.dn.sdk.R;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.databinding.ActivityTestBinding;

public class TestActivity extends AppCompatActivity {

    public ActivityTestBinding binding;
    /**
     * Written only by the preload button and read only by the show button. A second preload
     * replaces the earlier ad.
     */
    public RewardVideoAd rewardVideoAd = null;
    public PreloadedRewardVideoAd preloadAd = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test);
        Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
            }
        };

        handler.sendEmptyMessageDelayed(1, 10 * 1000);


        // Any result of this load goes to the RewardVideoLoadListener built on this activity.
        // Nothing is stored in rewardVideoAd.
        binding.btnLoad.setOnClickListener(view -> AdLoadManager.getInstance()
                .loadRewardVideo(this, new RequestInfo("95725"), new RewardVideoLoadListener(TestActivity.this)));

        binding.btnRewardVideoPre.setOnClickListener(view -> rewardVideoAd = AdLoadManager.getInstance().preLoadRewardVideo(this, new RequestInfo("95725"), null));

        // 展示激励视频
        binding.btnRewardVideoShow.setOnClickListener(view -> {
            // Skips show while no ad has been preloaded or while isLoaded returns false.
            if (rewardVideoAd != null && rewardVideoAd.isLoaded()) {
                rewardVideoAd.show(TestActivity.this);
            }
        });

        // 这里获取全面屏的宽高
        binding.btnLoadFull.setOnClickListener(v -> {
            DisplayMetrics size = new DisplayMetrics();
            // getRealMetrics reports the full display size, including areas taken by system bars,
            // so the request gets the whole screen in pixels.
            getDisplay().getRealMetrics(size);
            AdLoadManager.getInstance().loadFullScreenVideo(this,
                    new RequestInfo("", size.widthPixels, size.heightPixels), new FullScreenVideoLoadListener(this));
        });

        binding.btnFullVideoPre.setOnClickListener(view -> {
            DisplayMetrics size = new DisplayMetrics();
            getDisplay().getRealMetrics(size);
        });

        binding.btnFullVideoShow.setOnClickListener(view -> {
        });

        binding.btnLoadInterstitial.setOnClickListener(view -> AdLoadManager.getInstance().loadInterstitial(this, new RequestInfo("95731", 300.0F, 800.0F)));

        // Measured once in onCreate, so later clicks keep the size the display had when the
        // activity was created.
        DisplayMetrics metrics = new DisplayMetrics();
        getDisplay().getRealMetrics(metrics);
        int w = metrics.widthPixels - 30;
        // With a 1080 px wide display, w is 1050 px before the dp conversion. This width is
        // captured by the template click below, which sends it with 0 and binding.container.
        float width = ScreenUtils.pxToDp(this, w);

        // 信息流模板
        binding.btnLoadNewsFeedTemplate.setOnClickListener(view -> AdLoadManager.getInstance().loadNewsFeedTemplate(
                this,
                new RequestInfo("95719",
                        width,
                        0, binding.container), null));


        binding.btnLoadNewsFeedRender.setOnClickListener(view -> {
        });

    }
}
