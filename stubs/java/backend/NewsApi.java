package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The news feed (iai.alnedex.com POST /gate/api/list, a form) in its own answer form
 * {"code":200,"data":[...]} or {"code":400,"error_msg":...}, its channel list (POST /gate/api/scenario,
 * {"code":200,"info":[{"scenario":1,"name":...}]}), and the click reports that each item's click URLs
 * point at (GET /news/click?id=...).
 */
class NewsApi {

    void register(BackendServer server) {
        server.route("/gate/api/list", this::list);
        server.route("/gate/api/scenario", this::channels);
        server.route("/news/click", this::click);
    }

    /**
     * A page of count items of the channel "scenario": operation 2 (list) starts from the top,
     * operation 3 (feed) goes on after what the feed handed out before; an empty page once all are out.
     */
    Object list(Call call) {
        String scenario = call.param("scenario");
        if (scenario == null || scenario.isEmpty()) {
            return answer(400, "scenario is empty", null);
        }
        int count = call.intParam("count", 10);
        List<State.NewsItem> items = new ArrayList<>();
        for (State.NewsItem item : call.state().news) {
            if (scenario.equals(item.channel)) {
                items.add(item);
            }
        }
        int from = "3".equals(call.param("operation")) ? call.state().newsRead.getOrDefault(scenario, 0) : 0;
        int to = Math.min(items.size(), from + count);
        call.state().newsRead.put(scenario, Math.max(from, to));
        JsonArray data = new JsonArray();
        for (State.NewsItem item : items.subList(Math.min(from, to), to)) {
            JsonObject o = new JsonObject();
            o.addProperty("content_id", item.id);
            o.addProperty("title", item.title);
            o.addProperty("source", item.source);
            o.addProperty("url", item.url);
            JsonArray imgs = new JsonArray();
            for (String url : item.imgs) {
                JsonObject img = new JsonObject();
                img.addProperty("url", url);
                imgs.add(img);
            }
            o.add("imgs", imgs);
            o.add("click_urls", BackendServer.GSON.toJsonTree(item.clickUrls));
            data.add(o);
        }
        return answer(200, null, data);
    }

    /** The channels, in tab order. */
    Object channels(Call call) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("info", BackendServer.GSON.toJsonTree(call.state().newsChannels));
        return new Call.Raw("application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Counts a click on the news item "id". */
    Object click(Call call) {
        String id = call.need("id");
        for (State.NewsItem item : call.state().news) {
            if (id.equals(item.id)) {
                item.clicks++;
                return null;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "资讯不存在: " + id);
    }

    private static Call.Raw answer(int code, String error, JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (error != null) {
            o.addProperty("error_msg", error);
        }
        if (data != null) {
            o.add("data", data);
        }
        return new Call.Raw("application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }
}
