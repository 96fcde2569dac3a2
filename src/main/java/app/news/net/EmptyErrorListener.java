/*
 * Error listener that ignores every error.
 */
package app.news.net;

import base.net.http.error.RequestError;

import com.obvadex.optimize.NetResponse;

public final class EmptyErrorListener implements NetResponse.ErrorListener {
    public EmptyErrorListener() {
    }

    /**
     * Failed click reports are dropped here without a retry.
     */
    @Override
    public void onError(RequestError error) {
    }
}
