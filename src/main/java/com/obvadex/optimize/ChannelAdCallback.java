/*
 * Receives the result of a feed ad request and passes it, with the news page captured at
 * construction, to NewsManager.mergeAdsIntoList, which reports the merged list to the outer feed
 * callback.
 */
package com.obvadex.optimize;

import com.obvadex.sdk.plugin.news.beans.NewsBean;

import java.util.List;

public class ChannelAdCallback extends NewsListCallback {
    public final NewsFeedCallback parent;
    public final List<NewsBean> newsList;

    public ChannelAdCallback(NewsFeedCallback newsFeedCallback, List<NewsBean> dataList) {
        parent = newsFeedCallback;
        newsList = dataList;
    }

    @Override
    public void onResult(boolean isSuccess, List<NewsBean> adList) {
        NewsManager.mergeAdsIntoList(parent.manager, newsList, adList, null, parent.callback);
    }
}
