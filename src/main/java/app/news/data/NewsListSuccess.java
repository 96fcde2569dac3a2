/*
 * Turns a list reply into parsed articles for the listener. A code of 200 yields the list of items
 * from data; any other code fails with error_msg.
 */
package app.news.data;

import com.obvadex.optimize.Article;
import com.obvadex.optimize.ListCallback;
import com.obvadex.optimize.NetResponse;
import com.obvadex.optimize.NewsItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsListSuccess implements NetResponse.SuccessListener<JSONObject> {

    public final ListCallback listener;

    public NewsListSuccess(CallbackUtils callbacks, final ListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            ArrayList<Object> detailsList = new ArrayList<Object>();
            int errorCode = 0;
            try {
                // A missing code, or one that is not an int, leaves errorCode at 0 and takes the
                // failure path.
                errorCode = jsonObject.has("code") ? jsonObject.getInt("code") : 0;
            } catch (JSONException e) {
            }
            // Example: code 200 with data holding three objects, one of which NewsItem.parse
            // returns null for, gives a list of two.
            if (200 == errorCode) {
                //读取data数组
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    int size = jsonArray.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject o = jsonArray.getJSONObject(i);
                        Article item = NewsItem.parse(o);
                        if (item != null) {
                            detailsList.add(item);
                        }
                    }
                }
                // An exception thrown by the listener here also lands in the outer catch and
                // becomes a "data format error" failure.
                listener.onSuccess(detailsList);
            } else {
                //返回错误码
                String err = "";
                try {
                    // Missing or unreadable error_msg leaves the message as an empty string.
                    err = jsonObject.has("error_msg") ? jsonObject.getString("error_msg") : "";
                } catch (JSONException e) {
                }
                CallbackUtils.notifyFail("NewsList", listener, err);
            }
        } catch (Exception e) {
            // Reached when data is not an array, an element is not an object, or parsing throws.
            CallbackUtils.notifyFail("NewsList", listener, "data format error");
        }
    }
}
