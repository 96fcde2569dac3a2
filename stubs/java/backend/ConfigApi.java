package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Config rules: GET /rule/v1/calculate/{name}. A rule in the state is
 * {"values": {...}, "when": [{"param": p, "equals": v, "set": {...}}], "sameAs": otherRule}; the
 * answer is its values with every matching "when" laid over them (the request's parameters, e.g.
 * the common query's channel or the user tag, pick the branch). A string value "file:NAME" becomes the
 * download URL of /files/NAME and "md5:NAME" that file's MD5, so a client can check what it fetched.
 */
class ConfigApi {

    void register(BackendServer server) {
        server.route("/rule/v1/calculate/*", this::calculate);
    }

    Object calculate(Call call) throws Exception {
        String name = call.rest;
        JsonObject rules = call.state().rules;
        JsonElement rule = rules.get(name);
        for (int hops = 0; rule != null && rule.getAsJsonObject().has("sameAs") && hops < 5; hops++) {
            rule = rules.get(rule.getAsJsonObject().get("sameAs").getAsString());
        }
        if (rule == null) {
            throw new ApiError(ApiError.NOT_FOUND, "没有这个规则: " + name);
        }
        JsonObject r = rule.getAsJsonObject();
        JsonObject out = r.has("values") ? r.getAsJsonObject("values").deepCopy() : new JsonObject();
        if (r.has("when")) {
            for (JsonElement w : r.getAsJsonArray("when")) {
                JsonObject when = w.getAsJsonObject();
                if (when.get("equals").getAsString().equals(call.param(when.get("param").getAsString()))) {
                    for (Map.Entry<String, JsonElement> e : when.getAsJsonObject("set").entrySet()) {
                        out.add(e.getKey(), e.getValue().deepCopy());
                    }
                }
            }
        }
        for (Map.Entry<String, JsonElement> e : out.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                String s = v.getAsString();
                if (s.startsWith("file:")) {
                    FilesApi.file(call, s.substring(5));
                    e.setValue(new JsonPrimitive(FilesApi.url(call, s.substring(5))));
                } else if (s.startsWith("md5:")) {
                    e.setValue(new JsonPrimitive(FilesApi.md5(FilesApi.file(call, s.substring(4)))));
                }
            }
        }
        return out;
    }
}
