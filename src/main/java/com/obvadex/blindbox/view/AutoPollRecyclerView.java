/*
 * Scrolls its content sideways on a timer. start posts a self-reposting Runnable that calls
 * scrollBy every INTERVAL milliseconds, stop removes it, and detaching from the window calls stop.
 */
package com.obvadex.blindbox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动向左滚动的 RecyclerView：start() 后每帧横向滚动几个像素，直到离开窗口。
 */
public class AutoPollRecyclerView extends RecyclerView {
    /** 每次滚动的像素 */
    private static final int STEP = 2;
    /** 两次滚动之间的毫秒数 */
    private static final long INTERVAL = 16;

    private boolean running;

    /**
     * Each run reposts itself, so the loop continues until removeCallbacks in stop; at 2 px per 16
     * ms the list moves about 125 px per second.
     */
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            scrollBy(STEP, 0);
            postDelayed(this, INTERVAL);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** 开始滚动；已在滚动时什么也不做。 */
    public void start() {
        if (running) {
            return;
        }
        // The running guard keeps a second start from posting another copy, which would double the
        // speed.
        running = true;
        postDelayed(poll, INTERVAL);
    }

    public void stop() {
        running = false;
        removeCallbacks(poll);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
