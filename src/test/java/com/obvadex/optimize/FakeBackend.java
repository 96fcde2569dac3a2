/*
 * Runs an in-process HTTP server on a free loopback port and points the app's network code at it
 * through the HttpManager.BACKEND system property. Each request is first recorded as a Hit in
 * hits, then answered with the string stored in answers for its path, or with a 404. Tests fill
 * answers before a call and read hits after it; the server lives from construction until close().
 * await() drives the paused main looper so callbacks posted to it can run while the test waits.
 */
package com.obvadex.optimize;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Test backend on 127.0.0.1: answers by path from {@link #answers}, records what it received. */
public final class FakeBackend implements AutoCloseable {
    /**
     * Keyed by the decoded path without the query. It is a ConcurrentHashMap because the server
     * thread reads it while the test thread writes.
     */
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so the test thread can read while the server thread appends in arrival order.
     */
    public final List<Hit> hits = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public static final class Hit {
        /**
         * host comes from the X-Forwarded-Host header, so it holds the host the client code asked
         * for, not the loopback address.
         */
        public String method, uri, host, contentType, authorization, body;
    }

    public FakeBackend() throws IOException {
        // Port 0 lets the system choose a free port, which is read back below; a backlog of 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        // Set after start(), so the first request finds a listening server; close() clears it
        // again.
        System.setProperty(HttpManager.BACKEND, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Hit hit = new Hit();
        hit.method = exchange.getRequestMethod();
        // Raw path and raw query keep their percent-encoding, so tests see the bytes exactly as
        // they were sent.
        hit.uri = exchange.getRequestURI().getRawPath()
                + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery());
        hit.host = exchange.getRequestHeaders().getFirst("X-Forwarded-Host");
        hit.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        hit.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        hit.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        hits.add(hit);
        // The lookup uses the decoded path without the query, so one answer serves any query
        // string.
        String answer = answers.get(exchange.getRequestURI().getPath());
        byte[] bytes = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
        // The length is the byte count of the UTF-8 body, which differs from its char count for
        // non-ASCII text.
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Stops answering; xylpf.backend keeps pointing at the closed port. */
    public void stop() {
        // The property is left set, so later requests fail to connect; tests use this to simulate
        // a server that is down.
        server.stop(0);
    }

    @Override
    public void close() {
        // StandInBackend.endCalls() runs before the server stops and before the property is
        // cleared.
        StandInBackend.endCalls();
        server.stop(0);
        System.clearProperty(HttpManager.BACKEND);
    }

    /** Waits for done, running what was posted to the (paused) main looper. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for at most 60 s, idling the main looper each round so callbacks
        // posted there can run and set done.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if done never became true before the deadline.
        assertTrue(done.getAsBoolean());
    }
}
