/*
 * Helpers that pass a result or an error to list and detail callbacks. The detail helpers expect a
 * CommonDetailCallback and act only when its inner callback is set.
 */
package app.news.data;

import com.obvadex.lib.common.base.CommonCallback;
import com.obvadex.lib.common.utils.AppConfig;
import com.obvadex.optimize.CommonDetailCallback;
import com.obvadex.optimize.DetailCallback;
import com.obvadex.optimize.FailRunnable;
import com.obvadex.optimize.ListCallback;
import com.obvadex.optimize.NewsDetail;

public class CallbackUtils {
    public CallbackUtils() {
    }

    /**
     * Calls onFail directly on the current thread.
     */
    public static void notifyFail(String flag, ListCallback callback, String err) {
        callback.onFail(err);
    }

    public static void notifyDetailSuccess(String flag, DetailCallback callback, Object detail) {
        // A DetailCallback that is not a CommonDetailCallback throws ClassCastException here.
        CommonDetailCallback self = (CommonDetailCallback) callback;
        NewsDetail news = (NewsDetail) detail;
        CommonCallback detailCallback = self.callback;
        if (detailCallback != null) {
            detailCallback.callback(news);
        }
    }

    public static void notifyDetailFail(String flag, DetailCallback callback, String err) {
        CommonDetailCallback self = (CommonDetailCallback) callback;
        if (self.callback != null) {
            // Failure is posted to the handler from AppConfig rather than called inline.
            AppConfig.instance().getHandler().post(new FailRunnable(self));
        }
    }
}
