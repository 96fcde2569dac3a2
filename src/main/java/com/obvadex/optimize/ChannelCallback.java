/*
 * Receives the list of news channels once it has loaded.
 */
package com.obvadex.optimize;

import java.util.List;

/**
 * 资讯频道列表的结果。
 */
public interface ChannelCallback {
    void onSuccess(List<ChannelInfo> channels);
}
