/*
 * Holds an article's id, title, source, url and image list, filled by read from one server JSON
 * item.
 */
package com.obvadex.optimize;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 一篇资讯的内容：列表条目（NewsItem）和详情（NewsDetail）都有。
 */
public class Article {
    public String content_id;
    public String title;
    public String source;
    /** 详情页地址 */
    public String url;
    public ArrayList<NewsImage> imgs = new ArrayList<>();

    public String getContent_id() {
        return content_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    /** Reads the fields every article has from a server item. */
    void read(JSONObject o) {
        // optString gives an empty string for a missing key, so these fields are not null after
        // read.
        content_id = o.optString("content_id");
        title = o.optString("title");
        source = o.optString("source");
        url = o.optString("url");
        JSONArray images = o.optJSONArray("imgs");
        // Images are appended, so calling read twice on one article repeats them in the list. A
        // missing imgs array leaves the list unchanged.
        for (int i = 0; images != null && i < images.length(); i++) {
            NewsImage image = new NewsImage();
            image.url = images.optJSONObject(i).optString("url");
            imgs.add(image);
        }
    }
}
