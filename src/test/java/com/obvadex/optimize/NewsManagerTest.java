/*
 * Runs NewsManager against the StandInBackend rule, which starts a local server for each test and
 * stores its first user's token. The tests cover a news page with ad rows and its cache, a feed
 * that waits for SDK init, a failing ad load, collecting a task with its notice and reading the
 * balance, and message delivery. Results arrive on callbacks, so each step waits on a condition
 * with FakeBackend.await before asserting.
 */
package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.obvadex.lib.common.net.HttpResult;
import com.obvadex.lib.common.net.HttpResultListener;
import com.obvadex.lib.common.net.RequestParams;
import com.obvadex.lib.common.utils.SPUtil;
import com.obvadex.sdk.plugin.news.beans.BalanceBean;
import com.obvadex.sdk.plugin.news.beans.NewsBean;
import com.obvadex.sdk.plugin.news.beans.TaskBean;
import com.obvadex.sdk.plugin.news.beans.TaskListResult;

import java.util.ArrayList;
import java.util.List;

import app.news.ApiManager;
import plugin.app.base.api.core.event.MessageReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsManagerTest {
    /**
     * A JUnit rule, so a new server is started before each test method and stopped after it.
     */
    @Rule
    public final StandInBackend backend = new StandInBackend();

    private final Context context = RuntimeEnvironment.getApplication();

    private static class Page extends NewsListCallback {
        List<NewsBean> list;
        boolean ok;

        @Override
        public void onResult(boolean isSuccess, List<NewsBean> list) {
            ok = isSuccess;
            this.list = list;
        }
    }

    /** A full list page gets ads at 2 and 6 and is cached; the feed waits for the SDK and goes on. */
    @Test
    public void newsPagesGetAdsAndTheFeedWaitsForTheSdk() throws Exception {
        // Clearing the server's news first makes the nine items added here the whole store, so the
        // counts below are exact.
        backend.state().news.clear();
        for (int i = 1; i <= 9; i++) {
            backend.addNews("n" + i, "日报");
        }
        Page list = new Page();
        NewsManager.getInstance().loadNewsFeed(context, false, 8, "000001", list);
        FakeBackend.await(() -> list.list != null);
        // Nine stored items give ten rows: eight news items plus ads at index 2 and 6, so n3 moves
        // to index 3 (0 n1, 1 n2, 2 ad, 3 n3, and so on up to 9 n8).
        assertEquals(10, list.list.size());
        assertNotNull(list.list.get(2).adBean);
        assertNotNull(list.list.get(6).adBean);
        assertEquals(8, list.list.get(2).itemType);
        assertEquals("title n3", list.list.get(3).getTitle());
        assertEquals("000001", list.list.get(3).channelId);
        // The page is cached under the key prefix followed by the channel id, and n8, the last
        // news row, must be in it.
        assertTrue(SPUtil.getString("news_feed_cache_key000001", "").contains("title n8"));

        // Dropping the singleton makes getInstance build a new manager, and marking init as not
        // done makes its feed load wait, so no request is under way until init is marked done.
        NewsManager.instance = null;
        InitManager.get(context).setInitialized(false);
        Page feed = new Page();
        NewsManager.getInstance().loadNewsFeed(context, true, 8, "000001", feed);
        assertNull(ApiManager.RequestState.current);
        InitManager.get(context).setInitialized(true);
        FakeBackend.await(() -> feed.list != null);
        // The feed returns a single row, the ninth item, which the first page did not include.
        assertEquals(1, feed.list.size());
        assertEquals("title n9", feed.list.get(0).getTitle());
    }

    /** An ad load that fails gives an empty list and reports the error. */
    @Test
    public void aFailedAdLoadGivesAnEmptyListAndAnEvent() throws Exception {
        Page ads = new Page();
        // An empty position id makes the ad load fail; the callback still gets an empty list
        // rather than null, and the last analytics event carries the error text.
        NewsManager.getInstance().loadFeedAd(context, "", 2, ads);
        FakeBackend.await(() -> ads.list != null);
        assertFalse(ads.ok);
        assertTrue(ads.list.isEmpty());
        assertEquals("get_feed_ad_error[error =positionid is empty]",
                AnalyticsAgent.getEvents().get(AnalyticsAgent.getEvents().size() - 1).toString());
    }

    /** The user's task list, collecting a task once (with the notice) and the balance. */
    @Test
    public void aTaskIsCollectedOnceAndTheBalanceFollows() throws Exception {
        // Every result in this test lands in got, so its size counts the callbacks: 1 is the task
        // list, 2 and 3 are the two submits and 4 is the balance.
        List<HttpResult<?>> got = new ArrayList<>();
        NewsManager.getInstance().loadTaskList("news_center", new HttpResultListener<TaskListResult>() {
            @Override
            public void complete(RequestParams params, String response, HttpResult<TaskListResult> result) {
                got.add(result);
            }
        });
        FakeBackend.await(() -> got.size() == 1);
        TaskBean task = ((TaskListResult) got.get(0).data).list.get(0);
        assertEquals("阅读资讯 0", task.name + " " + task.get_status);

        List<String> notices = new ArrayList<>();
        // Records the action and whether the bundle's task_bean is the very same TaskBean instance
        // that was submitted.
        MessageDispatcher.getInstance().addListener((ctx, action, bundle) ->
                notices.add(action + " " + (bundle.getSerializable("task_bean") == task)));
        HttpResultListener<Object> collected = new HttpResultListener<Object>() {
            @Override
            public void complete(RequestParams params, String response, HttpResult<Object> result) {
                got.add(result);
            }
        };
        NewsManager.getInstance().submitTask(task, false, collected);
        FakeBackend.await(() -> got.size() == 2);
        // Submitting the same task again returns code 1001 instead of a second collection; the
        // notice fires only once, the local bean's get_status goes from 0 to 1, and the server
        // records one collector.
        NewsManager.getInstance().submitTask(task, false, collected);
        FakeBackend.await(() -> got.size() == 3);
        assertEquals(1001, got.get(2).code);
        assertEquals("[action_notify_task true]", notices.toString());
        assertEquals(1, task.get_status);
        assertEquals("[10001]", backend.state().tasks.get(0).collectedBy.toString());

        NewsManager.getInstance().loadBalance(new HttpResultListener<BalanceBean>() {
            @Override
            public void complete(RequestParams params, String response, HttpResult<BalanceBean> result) {
                got.add(result);
            }
        });
        FakeBackend.await(() -> got.size() == 4);
        assertEquals(510, ((BalanceBean) got.get(3).data).score);
    }

    /** A message reaches each listener once, and a broadcast one reaches the bus's receiver. */
    @Test
    public void messagesReachListenersDirectlyAndByBroadcast() throws Exception {
        List<String> seen = new ArrayList<>();
        // The same listener is added twice, and refresh appearing only once shows that the
        // dispatcher keeps one entry per listener.
        MessageListener listener = (ctx, action, bundle) -> seen.add(action + "=" + bundle.getString("k"));
        MessageDispatcher.getInstance().addListener(listener);
        MessageDispatcher.getInstance().addListener(listener);
        // A started MessageReceiver that has the listener registered picks up the broadcast sent
        // below, which gives the second entry.
        MessageReceiver receiver = new MessageReceiver();
        receiver.register(listener);
        receiver.start();
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        MessageDispatcher.getInstance().dispatch(context, "refresh", bundle);
        MessageDispatcher.getInstance().sendBroadcast("action_notify_task", bundle);
        FakeBackend.await(() -> seen.size() == 2);
        assertEquals("[refresh=v, action_notify_task=v]", seen.toString());
    }
}
