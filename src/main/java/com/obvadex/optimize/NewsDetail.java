/*
 * Turns a detail reply into a NewsDetail. code and message come from the top level, while the
 * article fields and content come from data. content_id is set from newsId whether or not data is
 * present.
 */
package com.obvadex.optimize;

import org.json.JSONObject;

/**
 * 资讯详情接口的结果：code（"200" 为成功）、失败说明和文章正文。
 */
public class NewsDetail extends Article {
    public String code;
    public String message;
    public String content;

    public static NewsDetail parse(JSONObject json, String newsId) {
        NewsDetail detail = new NewsDetail();
        // A null fallback keeps a missing code null instead of turning it into an empty string.
        detail.code = json.optString("code", null);
        detail.message = json.optString("error_msg");
        JSONObject data = json.optJSONObject("data");
        // Without data, the article fields keep their defaults and content stays null.
        if (data != null) {
            detail.read(data);
            detail.content = data.optString("content");
        }
        detail.content_id = newsId;
        return detail;
    }
}
