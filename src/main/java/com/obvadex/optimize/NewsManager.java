/*
 * Central news client. loadNewsFeed fetches feed or list pages through ApiManager and wraps the
 * caller in NewsFeedCallback, so that each page can pick up ads through loadFeedAd and
 * mergeAdsIntoList before it is delivered. Feed requests wait for SDK initialisation, which is
 * either already recorded in the initialized flag or awaited through an init listener. The
 * remaining methods send authenticated HTTP calls for tasks and the coin balance, each built by
 * createAuthRequest.
 */
package com.obvadex.optimize;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexAdNativeData;
import com.obvadex.b.start.ObvaDexAdManagerHolder;
import com.obvadex.lib.common.net.HttpResult;
import com.obvadex.lib.common.net.HttpResultListener;
import com.obvadex.lib.common.net.NetRequest;
import com.obvadex.lib.common.net.RequestParams;
import com.obvadex.lib.common.utils.AppConfig;
import com.obvadex.lib.common.utils.L;
import com.obvadex.lib.common.utils.ListUtils;
import com.obvadex.lib.common.utils.SPUtil;
import com.obvadex.sdk.plugin.news.beans.BalanceBean;
import com.obvadex.sdk.plugin.news.beans.NewsBean;
import com.obvadex.sdk.plugin.news.beans.TaskBean;
import com.obvadex.sdk.plugin.news.beans.TaskListResult;

import app.news.ApiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 这里的数据可能会包含广告数据
 */
public class NewsManager implements ApiUrls {

    /**
     * Created lazily by getInstance, where the second null check inside the lock stops two threads
     * from each creating an instance.
     */
    public static NewsManager instance;

    /**
     * Static setter that also returns the stored value, so a caller can assign and test it in one
     * expression.
     */
    public static boolean setInitialized(NewsManager manager, boolean initialized) {
        manager.initialized = initialized;
        return initialized;
    }

    public static NewsManager getInstance() {
        if (instance == null) {
            synchronized (NewsManager.class) {
                if (instance == null) {
                    instance = new NewsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Remembers that the feed SDK has finished initialising; once it is true, loadNewsFeed skips
     * the InitManager query.
     */
    public boolean initialized;

    public void loadNewsFeed(Context context, boolean isFeed, int pageSize, String channel,
                             NewsListCallback listener) {

        // Fixed user ids sent with every request, together with the position ids and sources taken
        // from NewsSourceConfig.
        int userId[] = {1, 2};
        int positionId[] = NewsSourceConfig.positionIds;
        int source[] = NewsSourceConfig.sources;
        NewsFeedCallback newsFeedListener = new NewsFeedCallback(this, listener, channel, pageSize, context);
        // Feed mode needs SDK initialisation, while list mode requests at once.
        if (isFeed) {
            if (initialized) {
                ApiManager.requestFeed(AppConfig.instance().getContext(), channel, pageSize, userId, positionId,
                        source, newsFeedListener);
            } else {
                // Asks InitManager again and stores the answer, so that later calls take the fast
                // path.
                initialized = InitManager.get(feed.sdk.core.env.SdkEnv.context).isInitialized();
                if (initialized) {
                    ApiManager.requestFeed(AppConfig.instance().getContext(), channel, pageSize, userId, positionId,
                            source, newsFeedListener);
                } else {
                    // The request runs only when the init listener fires. If init never completes,
                    // listener is never called.
                    InitManager.get(feed.sdk.core.env.SdkEnv.context).addInitListener(
                            new InitCallbackAdapter(new DeferredFeedRequest(this, channel, pageSize, userId,
                                    positionId, source, newsFeedListener)), feed.sdk.core.env.SdkEnv.context);
                }
            }
        } else {
            ApiManager.requestList(AppConfig.instance().getContext(), channel, pageSize, userId, positionId,
                    source, newsFeedListener);
        }
    }

    /**
     * 将广告合并进入数据列表
     */
    public static void mergeAdsIntoList(NewsManager newsManager, List<NewsBean> dataList, List<NewsBean> adList, NewsBean headBean, NewsListCallback listener) {

        // A null or empty page is reported as a successful null result, and the ads are dropped.
        if (ListUtils.isEmpty(dataList)) {
            listener.onResult(true, null);
            return;
        }

        // The first ad goes to index 2 and leaves slot at 3. Each later ad goes three places
        // further on (6, then 9) but only while that index is below the list size, counted after
        // earlier inserts. With 10 news items and 2 ads, the ads land at indices 2 and 6 of a
        // 12-item list. The first insert needs at least two items, and NewsFeedCallback only
        // requests ads for pages of more than one item.
        int slot = 1;
        for (int index = 0; index < adList.size(); index++) {
            NewsBean adBean = adList.get(index);
            if (index == 0) {
                slot += 1;
                dataList.add(slot, adBean);
                slot += 1;
            } else {
                slot = slot + 3;
                if (slot < dataList.size()) {
                    dataList.add(slot, adBean);
                }
            }
        }
        // The list passed in is modified in place and handed on as the result.
        listener.onResult(true, dataList);
    }

    /**
     * 获取广告。
     */
    public void loadFeedAd(Context context, String codeId, int adCount, NewsListCallback listener) {
        ObvaDexAD obvaDexAD;
        // Asks the ad SDK for adCount native ads at the given position id and wraps each one in a
        // NewsBean for the news list.
        ObvaDexAD.Builder adSlotBuilder = new ObvaDexAD.Builder();
        obvaDexAD = adSlotBuilder.setPositionid(codeId).setAdCount(adCount)
                .build();
        ObvaDexAdManagerHolder.get().createObvaDexAdNative().onCreateAdInformation(context, obvaDexAD, new ObvaDexAdNative.ObvaDexNativesListener() {
            @Override
            public void OnFailed(String s) {

                // On failure the error is reported and logged, and the listener gets an empty
                // list, not null, so the merge step delivers the news unchanged.
                EventReporter.getInstance().onEvent("get_feed_ad_error", "error =" + s);
                NewsLogger.log(Log.ERROR, "多牛资讯SDK : 信息流广告请求失败 ：", s);

                L.i("信息流广告请求失败   " + s);
                if (listener != null) {
                    listener.onResult(false, new ArrayList<>());
                }
            }

            @Override
            public void Success(List<ObvaDexAdNativeData> list) {
                L.i("请求信息流广告成功   ");
                List<NewsBean> adList = new ArrayList<>();
                NewsBean newsBean;
                for (int index = 0; (list != null) && (index < list.size()); index++) {

                    ObvaDexAdNativeData nativeData = list.get(index);

                    newsBean = new NewsBean();
                    // An ad with more than two images uses item type 13 and any other ad uses type
                    // 8. For example, three images give 13 and two give 8.
                    if (!ListUtils.isEmpty(nativeData.getImgList()) && nativeData.getImgList().size() > 2) {
                        newsBean.itemType = 13;
                    } else {
                        newsBean.itemType = 8;
                    }
                    newsBean.adBean = nativeData;
                    adList.add(newsBean);
                }
                if (listener != null) {
                    listener.onResult(true, adList);
                }
            }
        });
    }

    public void loadTaskList(String group, HttpResultListener<TaskListResult> listener) {
        // Uses setMethod(true), as loadBalance does; submitTask leaves the method unset.
        createAuthRequest()
                .addParams("group_name", group)
                .setRequestUrl(ApiUrls.taskListUrl)
                .setRequestListener(listener)
                .setMethod(true)
                .build()
                .send();

    }

    /**
     * 获取金币数
     */
    public void loadBalance(HttpResultListener<BalanceBean> listener) {
        createAuthRequest()
                .setMethod(true)
                .setRequestUrl(ApiUrls.scoreQueryUrl)
                .setRequestListener(listener)
                .build().send();
    }

    public void submitTask(
            final TaskBean task, boolean isAppend, final HttpResultListener<Object> listener) {

        HttpResultListener<Object> taskListener = new HttpResultListener<Object>() {
            @Override
            public void complete(RequestParams requestParams, String s, @NonNull HttpResult<Object> httpResult) {
                // Only an OK result calls task.setGetStatus() and dispatches the task under
                // action_notify_task; the caller's listener is called in every case.
                if (httpResult.isResultOk()) {
                    task.setGetStatus();
                    MessageDispatcher dispatcher = MessageDispatcher.Holder.INSTANCE;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("task_bean", task);
                    dispatcher.dispatch("action_notify_task", bundle);
                }

                if (listener != null) {
                    listener.complete(requestParams, s, httpResult);
                }
            }
        };
        createAuthRequest()
                .addParams("id", task.id)
                .addParams("is_append", isAppend ? 0 : 1)
                .setRequestUrl(ApiUrls.taskUpdateUrl)
                .setRequestListener(taskListener)
                .build().send();
    }

    public final NetRequest.RequestBuilder createAuthRequest() {
        // The token is read from shared preferences on each call; when none is stored, the request
        // carries no Authorization header.
        String jwt = SPUtil.getString("APP_JWT", "");
        NetRequest.RequestBuilder builder = NetRequest.builderRequestBuilder();
        if (!TextUtils.isEmpty(jwt)) {
            builder.addHeaders("Authorization", "Bearer " + jwt);
        }
        return builder;
    }
}
