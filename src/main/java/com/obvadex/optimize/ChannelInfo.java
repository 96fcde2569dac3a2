package com.obvadex.optimize;

import java.util.Map;

/**
 * 安装包里写入的渠道信息（Walle 的 ChannelInfo）：渠道号和其余键值。
 */
public class ChannelInfo {
    public final String channel;
    public final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }
}
