/*
 * Success listener that ignores the response body.
 */
package app.news.net;

import com.obvadex.optimize.NetResponse;

public final class StringResponseListener implements NetResponse.SuccessListener<String> {
    public StringResponseListener() {
    }

    /**
     * Click report replies are read by nobody, so the body is discarded.
     */
    @Override
    public void onSuccess(String response) {
    }
}
