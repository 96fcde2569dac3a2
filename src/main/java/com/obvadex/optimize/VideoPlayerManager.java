/*
 * Keeps one lazily created VideoBaseManager subclass and offers static helpers around it. One
 * helper treats the back key as consumed while the player's full-screen view is present; others
 * pause playback or end and release it through the current listener.
 */
package com.obvadex.optimize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/**
 * @Desc 视频管理
 */
public class VideoPlayerManager extends VideoBaseManager {

    @SuppressLint("StaticFieldLeak")
    public static VideoPlayerManager instance;

    /**
     * View ids from the player library, used to find its small-window and full-screen views.
     */
    public static final int smallWindowId = com.shuyu.gsyvideoplayer.R.id.small_id;

    public static final int fullScreenId = com.shuyu.gsyvideoplayer.R.id.full_id;

    public VideoPlayerManager() {
        initialize();
    }

    /**
     * 全屏时将返回处理交给全屏视频
     */
    public static boolean handleBackPressed(Context context) {
        boolean isBackPressed = false;
        // The context is resolved to its activity, and the full-screen view is searched for under
        // that activity's content root; finding it means full screen is showing.
        ViewGroup vp = (CommonUtil.scanForActivity(context)).findViewById(Window.ID_ANDROID_CONTENT);
        View oldF = vp.findViewById(fullScreenId);
        if (null != oldF) {
            // Returning true tells the caller the back press was consumed; the last listener, if
            // any, is asked to leave full screen.
            isBackPressed = true;
            CommonUtil.hideNavKey(context);
            if (getInstance().lastListener() != null) {
                getInstance().lastListener().onBackFullscreen();
            }
        }
        return isBackPressed;
    }

    /**
     * Synchronized so two first calls at once still create one instance.
     */
    public static synchronized VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    public static void pauseVideo() {
        if (null != getInstance().listener()) {
            getInstance().listener().onVideoPause();
        }
    }

    public static void releaseVideo() {
        if (null != getInstance().listener()) {
            // The listener hears of completion first, and the media player is released even when
            // no listener is set.
            getInstance().listener().onCompletion();
        }
        getInstance().releaseMediaPlayer();
    }
}
