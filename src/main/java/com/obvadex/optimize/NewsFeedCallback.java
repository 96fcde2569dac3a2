/*
 * Handles one raw page of news for a single channel. It tags each item with the channel id and
 * caches full pages in shared preferences as JSON. When more than one item arrives, it requests
 * two feed ads, and ChannelAdCallback merges them into the page before it reaches the wrapped
 * callback. Smaller or empty pages go straight to that callback.
 */
package com.obvadex.optimize;

import android.content.Context;

import com.obvadex.lib.common.utils.GsonUtils;
import com.obvadex.lib.common.utils.ListUtils;
import com.obvadex.lib.common.utils.SPUtil;
import com.obvadex.sdk.plugin.news.beans.NewsBean;

import java.util.List;

public class NewsFeedCallback extends NewsListCallback {

    public final NewsListCallback callback;
    public final String channelId;
    public final Context context;
    public final NewsManager manager;
    public final int pageSize;

    public NewsFeedCallback(NewsManager newsManager, NewsListCallback callback, String channelId,
                            int pageSize, Context context) {
        this.manager = newsManager;
        this.callback = callback;
        this.channelId = channelId;
        this.pageSize = pageSize;
        this.context = context;
    }

    @Override
    public void onResult(boolean isSuccess, List<NewsBean> dataList) {

        // With no downstream callback the page is dropped, and the tagging and the cache write are
        // skipped too.
        if (callback == null) {
            return;
        }

        //给消息设置上频道参数来源。
        for (int index = 0; (dataList != null) && (index < dataList.size()); index++) {
            NewsBean bean = dataList.get(index);
            bean.channelId = channelId;
        }
        // Only a page exactly pageSize long is cached, keyed by channel. For example, with
        // pageSize 10 a 7-item last page is not stored.
        if (!ListUtils.isEmpty(dataList) && dataList.size() == pageSize) {
            SPUtil.putString("news_feed_cache_key" + channelId, GsonUtils.getInstance().toJson(dataList));
        }
        if (!ListUtils.isEmpty(dataList) && dataList.size() > 1) {
            String codeId = NewsConfigManager.getInstance().getConfig().news_feed_ad_id;
            manager.loadFeedAd(context, codeId, 2,
                    new ChannelAdCallback(this, dataList));
        } else {
            callback.onResult(isSuccess, dataList);
        }
    }
}
