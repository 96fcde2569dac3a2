/*
 * Error listener for detail requests that reports the error's message through notifyDetailFail,
 * the same as NewsDetailError.
 */
package app.news.data;

import base.net.http.error.RequestError;

import com.obvadex.optimize.DetailCallback;
import com.obvadex.optimize.NetResponse;

public class NewsDetailFailure implements NetResponse.ErrorListener {

    public final DetailCallback callback;

    public NewsDetailFailure(CallbackUtils callbacks, DetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(RequestError error) {
        CallbackUtils.notifyDetailFail("NewsDetail", callback, error.getMessage());
    }
}
