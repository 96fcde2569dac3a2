package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (the library is not served by Maven Central):
 * the player-view callbacks the project calls.
 */
public interface GSYMediaPlayerListener {
    void onCompletion();

    void onBackFullscreen();

    void onVideoPause();
}
