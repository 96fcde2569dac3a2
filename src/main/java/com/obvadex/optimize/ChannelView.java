package com.obvadex.optimize;

import java.util.List;

/**
 * 资讯频道页：显示频道列表，失败时 success 为 false、列表为空。
 */
public interface ChannelView {
    void showChannels(boolean success, List<ChannelInfo> channels);
}
