/*
 * Row data for the news list. News rows read their title, source and images from the wrapped news
 * item. Ad rows carry SDK ad data, which transient keeps out of serialization.
 */
package com.obvadex.sdk.plugin.news.beans;

import android.app.Activity;
import android.view.View;

import com.obvadex.b.main.info.ObvaDexAdNativeData;
import com.obvadex.optimize.NewsImage;
import com.obvadex.optimize.NewsItem;
import com.obvadex.optimize.RouteProvider;

import java.util.ArrayList;

import app.news.ClickReporter;

/**
 * 资讯列表的一行：一条资讯（news），或一条信息流广告（adBean，itemType 8 / 13）。
 */
public class NewsBean {
    /** 所在频道 */
    public String channelId;
    public int itemType;
    /** SDK 的广告数据，不进缓存 */
    public transient ObvaDexAdNativeData adBean;
    public NewsItem news;

    /**
     * These getters read news directly, so they apply only to rows that carry a news item.
     */
    public String getTitle() {
        return news.getTitle();
    }

    public String getSource() {
        return news.getSource();
    }

    public ArrayList<NewsImage> getImgs() {
        return news.imgs;
    }

    /** A tap reports the click (per channel) and opens the article in the web page. */
    public View.OnClickListener getDetailClick(Activity activity) {
        // Reports the click first, then routes to the web page with the article's url and title.
        // The listener captures activity, so that activity stays referenced while a view holds the
        // listener.
        return v -> {
            ClickReporter.reportClick(channelId, news);
            RouteProvider.getInstance().build("/web/webActivity")
                    .withString("url", news.url)
                    .withString("title", news.getTitle())
                    .navigation(activity);
        };
    }
}
