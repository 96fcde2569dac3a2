package com.obvadex.optimize;

import android.media.MediaPlayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoBaseManager (the library is not served by Maven Central):
 * keeps the listener of the playing video view and of the one before it (the small view behind a
 * full-screen one), and the media player they share, and releases that player.
 */
public class VideoBaseManager {
    protected GSYMediaPlayerListener listener;
    protected GSYMediaPlayerListener lastListener;
    protected MediaPlayer mediaPlayer;

    /** Starts with no player and no listeners. */
    protected void initialize() {
        listener = null;
        lastListener = null;
        mediaPlayer = null;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /** Releases the player, if there is one. */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
