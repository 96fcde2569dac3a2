package com.obvadex.optimize;

/**
 * 包的渠道信息。
 */
public class ChannelInfo {

    /** 包的渠道。这个构建没有写入渠道块，所以是默认渠道（{@link DensityUtils#getChannel()}）。 */
    public static String getChannel() {
        return DensityUtils.getChannel();
    }
}
