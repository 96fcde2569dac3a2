/*
 * Parses a detail reply for the stored newsId and reports it through CallbackUtils. A code of the
 * string "200" means success; any other code fails with the reply's message.
 */
package app.news.data;

import com.obvadex.optimize.DetailCallback;
import com.obvadex.optimize.NetResponse;
import com.obvadex.optimize.NewsDetail;

import org.json.JSONObject;

public class NewsDetailResponse implements NetResponse.SuccessListener<JSONObject> {

    public final String newsId;
    public final DetailCallback callback;

    public NewsDetailResponse(CallbackUtils callbacks, final String newsId, final DetailCallback callback) {
        this.newsId = newsId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Exceptions from parsing and from notifyDetailSuccess, such as a failed cast, both end in
        // the "data format error" failure.
        try {
            NewsDetail news = NewsDetail.parse(jsonObject, newsId);
            // The code is compared as a string, so a parsed code of "200" succeeds and anything
            // else, null included, fails.
            if ("200".equals(news.code)) {
                CallbackUtils.notifyDetailSuccess("NewsDetail", callback, news);
            } else {
                CallbackUtils.notifyDetailFail("NewsDetail", callback, news.message);
            }
        } catch (Exception e) {
            CallbackUtils.notifyDetailFail("NewsDetail", callback, "data format error");
        }
    }
}
