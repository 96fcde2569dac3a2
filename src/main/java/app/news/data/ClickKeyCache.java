/*
 * Holds reported click keys in one public ArrayDeque, which sets no size limit of its own.
 */
package app.news.data;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * 已上报过点击的 businessId_contentId（最多 2000 条，先进先出，见 ClickReporter）。
 */
public class ClickKeyCache {
    public final Queue<String> queue = new ArrayDeque<>();
}
