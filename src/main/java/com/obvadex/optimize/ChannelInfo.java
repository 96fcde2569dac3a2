package com.obvadex.optimize;

/**
 * 一个资讯频道：scenario（补足 6 位的频道号，请求资讯时作 channel）和名字；静态的 getChannel() 是包的渠道。
 */
public class ChannelInfo {
    public final String scenario;
    public final String name;

    public ChannelInfo(String scenario, String name) {
        this.scenario = scenario;
        this.name = name;
    }

    /** 包的渠道。这个构建没有写入渠道块，所以是默认渠道（{@link DensityUtils#getChannel()}）。 */
    public static String getChannel() {
        return DensityUtils.getChannel();
    }
}
