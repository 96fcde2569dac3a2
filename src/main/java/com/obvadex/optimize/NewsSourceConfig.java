package com.obvadex.optimize;

/**
 * 资讯请求的过滤项（各值作为位拼成串，见 Utils.toBitString）：版式和链接形式。
 */
public final class NewsSourceConfig {
    /** 版式：1 单图，2 大图，3 三图 */
    public static int[] positionIds = {1, 2, 3};
    /** 链接形式：1 网页 */
    public static int[] sources = {1};
}
