/*
 * Success listener that passes each JSON reply unchanged to a delegate.
 */
package app.news.net;

import com.obvadex.optimize.NetResponse;

import org.json.JSONObject;

public final class JsonSuccessForwarder implements NetResponse.SuccessListener<JSONObject> {

    /**
     * Raw type, so any SuccessListener can be given and receives the JSONObject as is.
     */
    public final NetResponse.SuccessListener delegate;

    public JsonSuccessForwarder(NetResponse.SuccessListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(JSONObject response) {
        delegate.onSuccess(response);
    }
}
