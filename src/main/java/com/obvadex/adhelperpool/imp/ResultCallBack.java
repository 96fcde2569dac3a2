package com.obvadex.adhelperpool.imp;

/**
 * Called once a reward video may be loaded (after the permission check, when one is needed).
 */
public interface ResultCallBack {
    void loadRewardVideo();
}
