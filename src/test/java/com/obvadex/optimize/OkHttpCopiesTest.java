/*
 * Tests the package's copies of OkHttp internals on the plain JVM: hostname matching against a
 * certificate's alternative names, choosing a TLS connection spec for a socket, the per-host limit
 * in the dispatcher, thread naming around a stream reader, and a timeout around a read. Each test
 * builds its parts by hand and replaces executors and sources with stubs, so the test controls
 * when work runs.
 */
package com.obvadex.optimize;

import static org.junit.Assert.*;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

public class OkHttpCopiesTest {
    /** Self-signed; SANs DNS *.example.com, DNS www.test.org, IP 10.0.0.1. */
    private static final String CERT = "MIIBZjCCAQygAwIBAgIJAIV/K0z0b1JnMAoGCCqGSM49BAMCMA8xDTALBgNVBAMTBHRlc3QwIBcNMjYxMjE3MTQxNDI1WhgPMjEyNjExMjMxNDE0MjVaMA8xDTALBgNVBAMTBHRlc3QwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAAQGcB/EIZw9QnqmKiJ3fbajyvTT5T2ic7jDNNDZYzw6ijTp8EjcmKNbHJCwPw2xDhqQ6NSCtwQTUTV2MhPqx/fzo08wTTAdBgNVHQ4EFgQUbrh+o6/23jffHiqxlvXcXMcu6L0wLAYDVR0RBCUwI4INKi5leGFtcGxlLmNvbYIMd3d3LnRlc3Qub3JnhwQKAAABMAoGCCqGSM49BAMCA0gAMEUCIBvga4sVgcrQ+612fXMyjxGpi+GZTZhEwILbR9wvxjZmAiEA9QSG615uIofjYJUY/ZGqRwcfFNcLX3pEcf2TG72hhy8=";

    @Test
    public void hostnameMatchesSubjectAltNames() throws Exception {
        // The constant holds the certificate's DER bytes in Base64, which are decoded and parsed
        // as an X.509 certificate.
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(CERT)));
        CertificateHostnameVerifier verifier = CertificateHostnameVerifier.INSTANCE;
        // Matching ignores case, and a wildcard covers a single label only, so api.example.com
        // passes and a.b.example.com fails.
        assertTrue(verifier.verifyHostname("api.EXAMPLE.com", cert));
        assertFalse(verifier.verifyHostname("a.b.example.com", cert));
        // IP hosts are compared exactly against the IP entries, so a neighbouring address does not
        // match.
        assertTrue(verifier.verifyHostname("10.0.0.1", cert));
        assertFalse(verifier.verifyHostname("10.0.0.2", cert));
    }

    @Test
    public void firstCompatibleSpecIsAppliedToTheSocket() throws Exception {
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        // The test expects the default socket not to accept the SSL 3.0 spec, so the selector
        // skips it and applies the TLS 1.2 spec, which leaves TLSv1.2 as the only enabled
        // protocol.
        TlsConnectionSpec ssl3 = new TlsConnectionSpec(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.SSL_3_0).build());
        TlsConnectionSpec tls12 = new TlsConnectionSpec(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build());
        ConnectionSpecSelector selector = new ConnectionSpecSelector(Arrays.asList(ssl3, tls12));
        assertSame(tls12, selector.configureSecureSocket(socket));
        assertArrayEquals(new String[]{"TLSv1.2"}, socket.getEnabledProtocols());
        // The selector keeps its place in the list, so a second call has no spec left to try and
        // throws UnknownServiceException.
        assertThrows(UnknownServiceException.class, () -> selector.configureSecureSocket(socket));
    }

    @Test
    public void dispatcherHoldsCallsOverThePerHostLimit() {
        List<Runnable> started = new ArrayList<>();
        // This executor only records each runnable instead of running it, so the test chooses when
        // a call runs.
        Dispatcher dispatcher = new Dispatcher(new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new SynchronousQueue<>()) {
            @Override public void execute(Runnable command) {
                started.add(command);
            }
        });
        List<IOException> failures = new ArrayList<>();
        Callback callback = new Callback() {
            @Override public void onFailure(Call call, IOException e) {
                failures.add(e);
            }

            @Override public void onResponse(Call call, Response response) {
            }
        };
        OkHttpClient client = new OkHttpClient();
        // Seven calls go to one host: five start, up to the per-host limit, and two wait in
        // readyAsyncCalls.
        for (String url : new String[]{"1", "2", "3", "4", "5", "6", "7"}) {
            dispatcher.enqueue(new HttpCall(dispatcher, client.newCall(new Request.Builder().url("http://127.0.0.1:1/" + url).build())).new AsyncCall(callback));
        }
        assertEquals(5, dispatcher.runningCallsCount());
        started.get(0).run(); // refused: it finishes and one held call starts
        assertEquals(1, failures.size());
        // Five started plus one promoted gives 6 handed to the executor, and 7 minus 6 leaves 1
        // waiting.
        assertEquals(6, started.size());
        assertEquals(1, dispatcher.readyAsyncCalls.size());
    }

    @Test
    public void streamRunsUnderItsNameAndAFailingListenerFailsTheConnection() {
        String[] seen = new String[1];
        // The stream listener records the name of the thread it runs on, then fails with an
        // IOException.
        MultiplexedConnection connection = new MultiplexedConnection(stream -> {
            seen[0] = Thread.currentThread().getName();
            throw new IOException("refused");
        }, () -> { });
        String before = Thread.currentThread().getName();
        // The thread is named from the pattern and its argument, "OkHttp stream 3", while the
        // reader runs, and the old name is restored afterwards.
        new NamedCallRunnable(connection.new Reader(), "OkHttp stream %d", new Object[]{3}, new DataStream(3)).run();
        assertEquals("OkHttp stream 3", seen[0]);
        assertEquals(before, Thread.currentThread().getName());
        // run returns normally; the listener's failure shuts the connection down instead of
        // escaping.
        assertTrue(connection.shutdown);
    }

    @Test
    public void readPastTheTimeoutFailsWithTimeout() throws IOException {
        // The 50 ms deadline is far below the 300 ms the stalled read takes, so the timer fires
        // during the read.
        AsyncTimer timer = new AsyncTimer();
        timer.timeout(50, TimeUnit.MILLISECONDS);
        DataSource stalled = new DataSource() {
            @Override public long read(SegmentBuffer sink, long byteCount) throws IOException {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException ignored) {
                }
                // The interrupt is swallowed, so the read always ends in its own IOException,
                // which the wrapper must report as a timeout.
                throw new IOException("stalled");
            }

            @Override public IoTimeout timeout() {
                return new IoTimeout();
            }

            @Override public void close() {
            }
        };
        try {
            new TimeoutSource(timer, stalled).read(new SegmentBuffer(), 2);
            fail();
        } catch (InterruptedIOException e) {
            // A read that fails after its deadline becomes InterruptedIOException("timeout"), and
            // the source's own exception is kept as the cause.
            assertEquals("timeout", e.getMessage());
            assertEquals("stalled", e.getCause().getMessage());
        }
    }
}
