/*
 * Holds the channel name in a static field and falls back to the package's default channel until
 * setChannel is called.
 */
package com.obvadex.optimize;

/**
 * 当前渠道：开屏把包的渠道（{@link ChannelInfo#getChannel()}）设进来，统计和请求参数都用它。
 */
public class ChannelHelper {

    private static String channel;

    public static void setChannel(String name) {
        channel = name;
        // The statistics manager is updated together with the field.
        StatisticsManager.getInstance().setChannel(name);
    }

    /** 设置过的渠道，没设置时是包的默认渠道。 */
    public static String getChannel() {
        return channel != null ? channel : DensityUtils.getChannel();
    }
}
