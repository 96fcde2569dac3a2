package com.obvadex.optimize;

/**
 * 一个资讯频道：scenario（补足 6 位的频道号，请求资讯时作 channel）和名字。
 */
public class ChannelInfo {
    public final String scenario;
    public final String name;

    public ChannelInfo(String scenario, String name) {
        this.scenario = scenario;
        this.name = name;
    }
}
