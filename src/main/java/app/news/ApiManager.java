/*
 * Starts news list and feed requests and delivers at most one outcome per started request to the
 * caller. requestList and requestFeed check RequestState.canStart, turn the three filter arrays
 * into padded strings and hand off to interfaceGetNews. interfaceGetNews wraps the caller's
 * ListCallback in a TimeoutCallback, records it as RequestState.current, builds the parameter map
 * and sends it through ApiClient.fetch. Replies come back through NewsListSuccess or NewsListError
 * into that wrapper. If neither finishes it within ApiClient.getTimeout() milliseconds, a
 * "timeout" failure is posted to the main looper instead.
 */
package app.news;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.news.data.CallbackUtils;
import app.news.data.NewsListError;
import app.news.data.NewsListSuccess;
import app.news.data.NewsRequestParams;
import app.news.net.ApiClient;
import app.util.Utils;

import com.obvadex.optimize.ListCallback;
import com.obvadex.optimize.Logger;
import com.obvadex.optimize.StringUtils;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ApiManager {

	/**
	 * Shared instance handed to every NewsListSuccess and NewsListError built in interfaceGetNews.
	 */
	public static final CallbackUtils callbacks = new CallbackUtils();

	/**
	 * When true, canStart passes even while a request is tracked in current, so several requests
	 * may be in flight at once.
	 */
	public static boolean allowOverlap = false;

	/**
	 * Static state shared by every request: the tracked wrapper, the timer thread and the
	 * main-thread handler.
	 */
	public static class RequestState {
		/**
		 * Set in interfaceGetNews before the fetch is issued, and reset to null by the wrapper
		 * when it finishes by success, failure or timeout.
		 */
		public static TimeoutCallback current = null;
		/**
		 * One thread runs every timeout check, so timeout tasks run one at a time in the order
		 * they fall due.
		 */
		public static ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        /**
         * Timeout failures are posted here so that onFail, and the caller's callback, run on the
         * main thread rather than on the scheduler thread.
         */
        public static final Handler mainHandler = new Handler(Looper.getMainLooper());

        public static ScheduledExecutorService getScheduler() {
			return scheduler;
		}

        /**
         * Returns true when no request is tracked (current is null) or allowOverlap is set. Callers reject
         * new requests when this returns false.
         */
        public static boolean canStart() {
            return allowOverlap || current == null;
        }

		/**
		 * Sits between the network listeners and the caller's callback; the finished flag lets
		 * only the first of success, failure or timeout through.
		 */
		public static class TimeoutCallback implements ListCallback {

			public ScheduledFuture timeoutTask;
			public boolean finished;
			public ListCallback callback;
			public TimeoutCallback(ListCallback callback, final String scenario) {
				this.callback = callback;
				finished = false;
                // The timer starts in the constructor, so the countdown begins before the request
                // is sent; with the default timeout of 3000 the failure fires 3000 ms after
                // construction.
                timeoutTask = getScheduler().schedule(new Runnable() {
					@Override
					public void run() {
						// Skips the post when a reply has already finished the wrapper; onFail
						// checks finished again, so a reply that lands between this check and the
						// post still wins.
						if (!finished) {
                            RequestState.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onFail("timeout");
                                }
                            });
						}
					}
                }, ApiClient.getTimeout(), TimeUnit.MILLISECONDS);
            }

			@Override
			public synchronized void onSuccess(List<Object> articles) {
				// Cancelling the pending timer stops a late "timeout" from being scheduled after a
				// successful reply.
				if(!timeoutTask.isDone()) {
					timeoutTask.cancel(true);
				}
				// A second success, or a success after a timeout, is dropped here so the caller
				// sees one outcome.
				if (finished) return;
				finished = true;
				try {
					// Errors thrown by the caller's code are caught and logged so that current is
					// still cleared below.
					callback.onSuccess(articles);
				} catch (Exception e) {
					e.printStackTrace();
					Logger.log("ZZSDKManager", "hostCallBack.onSuccess error:" + e.getMessage());
				}
				// Clearing current lets the next requestList or requestFeed call pass the canStart
				// check.
				ApiManager.RequestState.current = null;
			}

			@Override
			public synchronized void onFail(String err) {
				// The timeout path and NewsListError both arrive here; whichever comes first is
				// delivered and the other returns at this check.
				if (finished) return;
				finished = true;
				try {
					// reportError catches the caller's exception itself, so the outer catch only
					// sees errors raised before the callback runs.
					ApiManager.reportError(callback, err);
				} catch (Exception e) {
					e.printStackTrace();
					Logger.log("ZZSDKManager", "hostCallBack.onFail error:" + e.getMessage());
				}
				ApiManager.RequestState.current = null;
			}
		}
	}

	/**
	 * Same as requestFeed except operation "2". Each filter array becomes a bit string padded to width 8.
	 */
	public static void requestList(Context context, String scenario, int count, int[] contentTypes, int[] displayTypes, int[] linkTypes, ListCallback listener) {
        // A rejected call fails at once with "system busy on last session"; no wrapper, timer or
        // network request is created.
        if (!RequestState.canStart()) {
            reportError(listener, "system busy on last session");
            return;
        }
        String content_type = StringUtils.pad(Utils.toBitString(contentTypes), 8);
        String display_type = StringUtils.pad(Utils.toBitString(displayTypes), 8);
		String link_type = StringUtils.pad(Utils.toBitString(linkTypes), 8);
		// Operation "2" is the only value that differs from requestFeed, which sends "3".
		String operation = "2";

		interfaceGetNews(context, scenario, content_type, display_type, link_type, operation, count, listener);
	}

	/**
	 * Same path as requestList, but sends operation "3".
	 */
	public static void requestFeed(Context context, String scenario, int count, int[] contentTypes, int[] displayTypes, int[] linkTypes, ListCallback listener) {
        if (!RequestState.canStart()) {
            reportError(listener, "system busy on last session");
            return;
        }
        String content_type = StringUtils.pad(Utils.toBitString(contentTypes), 8);
        String display_type = StringUtils.pad(Utils.toBitString(displayTypes), 8);
		String link_type = StringUtils.pad(Utils.toBitString(linkTypes), 8);
		String operation = "3";

		interfaceGetNews(context, scenario, content_type, display_type, link_type, operation, count, listener);
	}

	/**
	 * Exceptions thrown by the listener are printed and swallowed, so a failing listener cannot
	 * break the caller.
	 */
	public static void reportError(ListCallback listener, String err) {
		try {
			listener.onFail(err);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void interfaceGetNews(Context context, String scenario, String contentType, String displayType, String linkType, String operation, int count, ListCallback listener) {
        // The wrapper is created and stored before the fetch, so canStart rejects new calls from
        // this point on and the timeout already covers the request.
        RequestState.TimeoutCallback callWrapper = new RequestState.TimeoutCallback(listener, scenario);
        RequestState.current = callWrapper;

		NewsRequestParams rp = new NewsRequestParams();
		// fillParams adds the device and product fields; the request-specific fields are then
		// added to the same map.
		rp.fillParams(context);

		rp.params.put("scenario", scenario);
		rp.params.put("content_type", contentType);//数据流过滤类型
		rp.params.put("display", displayType);//版式过滤类型
		rp.params.put("link_type", linkType);//链接形式过滤类型
		rp.params.put("operation", operation);//操作过滤类型

		// count is sent as its decimal string.
		rp.params.put("count", String.valueOf(count));//请求返回条数
		rp.params.put("ua", NewsRequestParams.userAgent);

		// Both listeners wrap callWrapper rather than the caller's listener, so replies pass
		// through the finished check.
		ApiClient.fetch(
				InfoFlowAPIUrl,
				rp.params,
				new NewsListSuccess(callbacks, callWrapper),
				new NewsListError(callbacks, callWrapper));
	}

	/**
	 * Endpoint used by every list and feed request in this class.
	 */
	private static final String InfoFlowAPIUrl = "https://iai.alnedex.com/gate/api/list";
}
