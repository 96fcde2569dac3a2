package com.obvadex.optimize;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 展示插屏广告的辅助页的基类：adContainer 是页面的内容，广告在上面时 adShowing 为 true
 * （由 {@link InterstitialAdCallback} 维护）。
 */
public class AssistActivityBase extends AppCompatActivity {

    public boolean adShowing;

    public FrameLayout adContainer;
}
