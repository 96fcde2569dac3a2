/*
 * Reports clicks on a news item by sending a request to each of its click URLs. Items whose source
 * equals the fixed label checked first are reported on every click. Every other item is reported
 * only the first time its businessId_contentId key is seen, with seen keys kept in a shared capped
 * queue guarded by a lock on the cache.
 */
package app.news;

import app.news.data.ClickKeyCache;
import app.news.net.EmptyErrorListener;
import app.news.net.StringResponseListener;
import app.util.Utils;

import com.obvadex.optimize.ApiRequest;
import com.obvadex.optimize.NewsItem;
import com.obvadex.optimize.RequestQueue;

import java.util.List;

public class ClickReporter {
	/**
	 * Holds the keys already reported; every read and write of cache.queue happens while holding
	 * the lock on cache.
	 */
	public static ClickKeyCache cache = new ClickKeyCache();

	public static void reportClick(String businessId, NewsItem news) {

            // Items with this source skip the seen-key check, so repeated clicks send repeated
            // reports.
            if ("广告".equals(news.getSource())) {

                List<String> clickUrlList = news.clickUrls;
                // As below, a null click list sends no request.
                if (clickUrlList != null) {
                    for (String url : clickUrlList) {
                        //请求点击上报地址
                        RequestQueue.add(new ApiRequest(0, url, new StringResponseListener(), new EmptyErrorListener(), null));
                    }
                }
            } else {
                boolean contains;
                synchronized (cache) {
                    // A quick check that skips the rest when the key is already present.
                    contains = cache.queue.contains(businessId + "_" + news.getContent_id());
                }
                if (!contains) {
                    String key = businessId + "_" + news.getContent_id();
                    // The key is re-checked under the lock because another thread may have added
                    // it since the first check. Only the thread that adds it sends reports below.
                    synchronized (cache) {
                        contains = cache.queue.contains(key);
                        if (!contains) {
                            //满2000条时先移除一条
                            if (cache.queue.size() == 2000) {
                                cache.queue.poll();
                            }
                            cache.queue.offer(key);
                        }
                    }
                    // Another thread added the key first, so no report is sent from here.
                    if (contains) {
                        return;
                    }
                    List<String> clickUrlList = news.clickUrls;
                    // For a null list only log lines are written and no request is sent; the key
                    // stays recorded, so later clicks send nothing either.
                    if (clickUrlList == null) {
                        Utils.log("ReportAgentByApi", "clickUrlList=null");
                        Utils.log("ReportAgentByApi", "source:" + news.getDataSrc());
                    } else {
                        for (String url : clickUrlList) {
                            //请求点击上报地址
                            RequestQueue.add(new ApiRequest(0, url, new StringResponseListener(), new EmptyErrorListener(), null));
                        }
                    }
                }

            }
    }
}
