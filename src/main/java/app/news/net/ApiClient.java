/*
 * Sends JSON requests for the news code and holds the timeout that TimeoutCallback reads.
 */
package app.news.net;

import app.util.Utils;

import com.obvadex.optimize.NetResponse;

import java.util.Map;

import org.json.JSONObject;

public class ApiClient {

	/**
	 * Milliseconds; read when each TimeoutCallback is built, so a change affects later requests
	 * only.
	 */
	public static int timeout = 3000;
	public static int getTimeout() { return timeout; }

	public static void fetch(String url, Map<String, Object> params, final NetResponse.SuccessListener<JSONObject> successListener, final NetResponse.ErrorListener errorListener) {
		// Both listeners are wrapped in forwarders before the request is handed to Utils.request.
		Utils.request(1, url, params, new JsonSuccessForwarder(successListener), new ErrorForwarder(errorListener), false, false);
	}
}
