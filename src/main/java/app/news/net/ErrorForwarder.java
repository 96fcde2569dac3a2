/*
 * Error listener that passes each error unchanged to a delegate.
 */
package app.news.net;

import base.net.http.error.RequestError;

import com.obvadex.optimize.NetResponse;

public final class ErrorForwarder implements NetResponse.ErrorListener {

    public final NetResponse.ErrorListener delegate;

    public ErrorForwarder(NetResponse.ErrorListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(RequestError error) {
        // The delegate must not be null, or this call throws.
        delegate.onError(error);
    }
}
