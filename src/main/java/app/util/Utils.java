package app.util;

import android.util.Log;

import base.net.http.error.RequestError;

import com.obvadex.optimize.ApiRequest;
import com.obvadex.optimize.Md5Util;
import com.obvadex.optimize.NetResponse;
import com.obvadex.optimize.RequestQueue;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻接口用的小工具。
 */
public final class Utils {

    /**
     * Sends a request (Volley method code: 0 GET, 1 POST with params as a form) and hands its
     * answer to success as a JSON object, or a failure (also a non-JSON answer) to error, on the
     * main thread. The last two flags are false at the only caller; this stack neither caches
     * nor retries.
     */
    public static void request(int method, String url, Map<String, Object> params,
                               final NetResponse.SuccessListener<JSONObject> success,
                               final NetResponse.ErrorListener error, boolean shouldCache, boolean retry) {
        RequestQueue.add(new ApiRequest(method, url, response -> {
            JSONObject json;
            try {
                json = new JSONObject(response);
            } catch (JSONException e) {
                error.onError(new RequestError(e));
                return;
            }
            success.onSuccess(json);
        }, error, params));
    }

    /**
     * The filter values as a bit string: each value sets that bit, e.g. {1, 2} gives "110"
     * (the caller pads it to 8 places).
     */
    public static String toBitString(int[] values) {
        int bits = 0;
        for (int value : values) {
            bits |= 1 << value;
        }
        return Integer.toBinaryString(bits);
    }

    /** The request token: MD5 of text. */
    public static String encode(String text) {
        return Md5Util.md5(text);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
