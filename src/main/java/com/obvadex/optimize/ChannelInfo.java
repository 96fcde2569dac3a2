/*
 * A value holder with two constructors: a channel built with one constructor leaves the fields of
 * the other one null.
 */
package com.obvadex.optimize;

import java.util.Map;

/**
 * 渠道信息，两种用法：一个资讯频道（scenario：补足 6 位的频道号，请求资讯时作 channel；name：名字），
 * 或安装包里写入的渠道信息（Walle 的 ChannelInfo：渠道号 channel 和其余键值 extraInfo）。
 * 静态的 getChannel() 是包的渠道。
 */
public class ChannelInfo {
    public final String scenario;
    public final String name;
    public final String channel;
    public final Map<String, String> extraInfo;

    public ChannelInfo(String scenario, String name) {
        this.scenario = scenario;
        this.name = name;
        // Channel and extraInfo stay null for a news channel.
        this.channel = null;
        this.extraInfo = null;
    }

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.scenario = null;
        this.name = null;
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    /** 包的渠道。这个构建没有写入渠道块，所以是默认渠道（{@link DensityUtils#getChannel()}）。 */
    public static String getChannel() {
        // This does not read any of the instance fields.
        return DensityUtils.getChannel();
    }
}
