/*
 * Two-way result of a custom-rendered feed load; success may receive an empty list.
 */
package com.dn.sdk.listener;

import com.obvadex.optimize.NewsFeedAd;

import java.util.List;

/**
 * 自渲染信息流的回调：成功时给出广告列表，失败时给出原因。
 */
public interface IAdNewsFeedListener {

    void success(List<NewsFeedAd> newsFeedAds);

    void onError(String errorInfo);
}
