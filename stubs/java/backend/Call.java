package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One request as the endpoints see it: its path, the part after a prefix route, and its parameters,
 * which come from a JSON body, a form body or the query, whichever the caller used.
 */
public class Call {
    public final String method;
    public final String path;
    /** for a prefix route ("/rule/v1/calculate/*"), what follows the prefix */
    public final String rest;
    public final Map<String, String> query;
    public final Map<String, String> form;
    public final JsonObject json;
    /** the body as sent, and its Content-Type ("null" when none) */
    public final byte[] body;
    public final String contentType;
    private final HttpExchange exchange;
    private final BackendServer server;

    Call(BackendServer server, HttpExchange exchange, String rest) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        this.rest = rest;
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
        this.body = exchange.getRequestBody().readAllBytes();
        String body = new String(this.body, StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        this.contentType = type;
        JsonObject parsed = null;
        if (type.contains("json") || body.trim().startsWith("{")) {
            JsonElement e = JsonParser.parseString(body);
            parsed = e.isJsonObject() ? e.getAsJsonObject() : null;
        }
        this.json = parsed == null ? new JsonObject() : parsed;
        this.form = parsed == null && !type.startsWith("multipart/") ? parseForm(body) : new HashMap<>();
    }

    /** A parameter from the JSON body, the form body or the query, in that order; null when absent. */
    public String param(String name) {
        JsonElement e = json.get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        String v = form.get(name);
        return v != null ? v : query.get(name);
    }

    /** A parameter that must be there. */
    public String need(String name) {
        String v = param(name);
        if (v == null || v.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "缺少参数 " + name);
        }
        return v;
    }

    public int intParam(String name, int def) {
        String v = param(name);
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "参数 " + name + " 不是数字: " + v);
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /**
     * The token the caller sent: header "Authorization: Bearer X", header "token", or parameter
     * "token"; null when none.
     */
    public String token() {
        String auth = header("Authorization");
        if (auth != null && !auth.isEmpty()) {
            return auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
        }
        String t = header("token");
        return t != null ? t : param("token");
    }

    /** The user the call is made for: the one holding the token, or the first user when none is sent. */
    public State.User user() {
        String token = token();
        State state = server.state();
        if (token == null || token.isEmpty()) {
            return state.users.get(0);
        }
        State.User u = state.userByToken(token);
        if (u == null) {
            throw new ApiError(ApiError.UNAUTHORIZED, "登录已失效，请重新登录");
        }
        return u;
    }

    public State state() {
        return server.state();
    }

    public BackendServer server() {
        return server;
    }

    /** The stand-in's own address, for URLs it hands out (downloads). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.port();
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Bytes sent as they are, without the envelope (downloads). */
    public static class Raw {
        public final String contentType;
        public final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
