package com.obvadex.optimize;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表的一条：内容加上点击上报地址（ClickReporter 用）。
 */
public class NewsItem extends Article {
    /** GET each of them once the item is clicked; "广告" items on every click */
    public List<String> clickUrls = new ArrayList<>();
    /** where the item came from, for the logs */
    public String dataSrc;

    public String getDataSrc() {
        return dataSrc;
    }

    /** An item of the list's data[]; null when it has no id or no title. */
    public static Article parse(JSONObject o) {
        NewsItem item = new NewsItem();
        item.read(o);
        if (item.content_id.isEmpty() || item.title.isEmpty()) {
            return null;
        }
        JSONArray urls = o.optJSONArray("click_urls");
        for (int i = 0; urls != null && i < urls.length(); i++) {
            item.clickUrls.add(urls.optString(i));
        }
        item.dataSrc = o.optString("data_src");
        return item;
    }
}
