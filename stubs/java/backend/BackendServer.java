package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend services (mall-api, products, api.service, api.welfare,
 * tasks.welfare, tasks.api, products.api, commercial-products, monetization, the news feed iai.alnedex,
 * the config-rule hosts and the vendor hosts), which cannot be reached here. The app's request stack sends every host to this
 * one address (system property xylpf.backend), keeping path and query; this server routes by path
 * alone and answers from the state it keeps (seeded from stubs/backend/seed.json), in the envelope
 * {"code":0,"msg":"ok","data":...}.
 *
 * <p>Each area of endpoints is one class with one method per endpoint, registered in {@link #routes()}.
 */
public class BackendServer {
    public static final int DEFAULT_PORT = 8910;
    /** the seed file and the files/ directory beside it, relative to the project */
    public static final String DEFAULT_DIR = "stubs/backend";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Endpoint> exact = new LinkedHashMap<>();
    private final Map<String, Endpoint> prefixes = new LinkedHashMap<>();
    private final Path dir;
    private HttpServer http;
    private State state;

    public BackendServer(Path dir) throws IOException {
        this.dir = dir;
        this.state = State.fromJson(Files.readString(dir.resolve("seed.json")));
        routes();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) seeded from stubs/backend. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(Paths.get(System.getProperty("xylpf.backend.dir", DEFAULT_DIR)));
        server.listen(port);
        return server;
    }

    private void routes() {
        new ConfigApi().register(this);
        new UserApi().register(this);
        new FilesApi().register(this);
        new MallApi().register(this);
        new NewsApi().register(this);
        new TaskApi().register(this);
        new CdkApi().register(this);
        new SignApi().register(this);
        new WelfareApi().register(this);
        new BlindBoxApi().register(this);
        new LotteryApi().register(this);
        new IntegralApi().register(this);
    }

    /** Adds an endpoint; a path ending in "/*" takes every path under it. */
    public void route(String path, Endpoint endpoint) {
        if (path.endsWith("/*")) {
            prefixes.put(path.substring(0, path.length() - 1), endpoint);
        } else {
            exact.put(path, endpoint);
        }
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized State state() {
        return state;
    }

    /** Replaces the whole state with one read from a seed JSON string. */
    public synchronized void load(String seedJson) {
        state = State.fromJson(seedJson);
    }

    /** The directory holding seed.json and files/. */
    public Path dir() {
        return dir;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        Object answer;
        try {
            String rest = null;
            Endpoint endpoint = exact.get(path);
            if (endpoint == null) {
                for (Map.Entry<String, Endpoint> e : prefixes.entrySet()) {
                    if (path.startsWith(e.getKey())) {
                        rest = path.substring(e.getKey().length());
                        endpoint = e.getValue();
                        break;
                    }
                }
            }
            if (endpoint == null) {
                System.err.println("backend: no endpoint for " + exchange.getRequestMethod() + " " + path);
                throw new ApiError(ApiError.NOT_FOUND, "没有这个接口: " + path, 404);
            }
            Call call = new Call(this, exchange, rest);
            Object data;
            synchronized (this) {
                data = endpoint.handle(call);
            }
            answer = data instanceof Call.Raw ? data : envelope(0, "ok", data);
        } catch (ApiError e) {
            status = e.status;
            answer = envelope(e.code, e.getMessage(), null);
        } catch (JsonParseException e) {
            answer = envelope(ApiError.BAD_REQUEST, "请求体不是 JSON: " + e.getMessage(), null);
        } catch (Exception e) {
            status = 500;
            e.printStackTrace();
            answer = envelope(500, String.valueOf(e), null);
        }
        byte[] bytes;
        if (answer instanceof Call.Raw) {
            Call.Raw raw = (Call.Raw) answer;
            exchange.getResponseHeaders().set("Content-Type", raw.contentType);
            bytes = raw.bytes;
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    /** java backend.BackendServer [port] — serves until stopped. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer server = start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + server.port()
                + " (run the app with -Dxylpf.backend=http://127.0.0.1:" + server.port() + ")");
        Thread.currentThread().join();
    }
}
