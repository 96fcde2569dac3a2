/*
 * Passes a network error on a recommend list request to the listener's onFail with the error's
 * message.
 */
package app.news.data;

import base.net.http.error.RequestError;

import com.obvadex.optimize.ListCallback;
import com.obvadex.optimize.NetResponse;

public class RecommendListError implements NetResponse.ErrorListener {

    public final ListCallback listener;

    public RecommendListError(CallbackUtils callbacks, ListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onError(RequestError error) {
        CallbackUtils.notifyFail("RecommendList", listener, error.getMessage());
    }
}
