/*
 * Turns generic ListCallback results into NewsBean lists for onResult, which subclasses implement.
 * Success wraps each element in its own NewsBean, keeping the order; failure reports false.
 */
package com.obvadex.optimize;

import com.obvadex.sdk.plugin.news.beans.NewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯（和广告）列表的回调。作为 ListCallback 交给 ApiManager 时，每条解析出的 NewsItem
 * 包成一个 NewsBean；失败给 onResult(false, 空列表)。
 */
public abstract class NewsListCallback implements ListCallback {

    public abstract void onResult(boolean isSuccess, List<NewsBean> list);

    @Override
    public void onSuccess(List<Object> articles) {
        List<NewsBean> list = new ArrayList<>();
        for (Object article : articles) {
            NewsBean bean = new NewsBean();
            // Every element must be a NewsItem; any other type makes this cast throw
            // ClassCastException.
            bean.news = (NewsItem) article;
            list.add(bean);
        }
        onResult(true, list);
    }

    @Override
    public void onFail(String err) {
        // The error text is dropped: callers get only false and a new empty list, never null.
        onResult(false, new ArrayList<>());
    }
}
