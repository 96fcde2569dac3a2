package com.obvadex.optimize;

/**
 * 不带标题的列表里的看视频行，与 {@link IntegralVideoItem} 相同。
 */
public class LiveDataVideoItem extends IntegralVideoItem {
}
