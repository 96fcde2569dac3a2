/*
 * Checks the HTTP layer against a local FakeBackend that records each request it receives as a
 * Hit. The first test builds raw requests with CommonRequest from one RequestParams and sends them
 * synchronously through the shared HttpManager client, then reads back the method, URI, body and
 * content type. The second goes through NetRequest's builder, whose send is asynchronous, so it
 * polls with FakeBackend.await until the listener has stored a result. Each test opens its backend
 * in try-with-resources so that it is closed afterwards.
 */
package com.obvadex.lib.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvadex.network.exception.ApiException;
import com.obvadex.optimize.FakeBackend;
import com.obvadex.optimize.HttpManager;
import com.obvadex.optimize.Request;
import com.obvadex.optimize.RequestCallback;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {
    /**
     * Target type for the envelope's data object; the JSON field score is read into it.
     */
    public static class Balance {
        public int score;
    }

    /**
     * Runs the call on the calling thread and closes the response at once, then returns the newest
     * Hit, so it relies on the backend having recorded the request by the time execute returns.
     */
    private static FakeBackend.Hit send(FakeBackend backend, Request request) throws Exception {
        HttpManager.client().newCall(request.real).execute().close();
        return backend.hits.get(backend.hits.size() - 1);
    }

    @Test
    public void commonRequestSendsGetFormJsonAndMultipart() throws Exception {
        try (FakeBackend backend = new FakeBackend()) {
            RequestParams params = new RequestParams("https://tasks.api.example/xtasks/task/update");
            params.getParams().put("id", "5");
            // A null value goes out as an empty string in every encoding below: note= in the query
            // and the form, "" in JSON.
            params.getParams().put("note", null);
            params.getHeaders().put("X-App", "xylpf");
            CommonRequest common = CommonRequest.getInstance();

            // The built query keeps a trailing & after its last pair.
            assertEquals("GET /xtasks/task/update?id=5&note=&", send(backend, common.createGetRequest(params)).method
                    + " " + backend.hits.get(0).uri);
            RequestParams search = new RequestParams("https://tasks.api.example/xtasks/search");
            search.getParams().put("q", "a&b=c #1 王");
            // Encoding is UTF-8 with %20 for a space rather than +, so 王 becomes %E7%8E%8B, and
            // the reserved &, = and # are escaped.
            assertEquals("/xtasks/search?q=a%26b%3Dc%20%231%20%E7%8E%8B&", send(backend, common.createGetRequest(search)).uri);
            FakeBackend.Hit form = send(backend, common.createPostFormRequest(params));
            // Unlike the query, the form body has no trailing &.
            assertEquals("id=5&note= application/x-www-form-urlencoded", form.body + " " + form.contentType);
            FakeBackend.Hit json = send(backend, common.createPostJsonRequest(params));
            // Values from RequestParams stay JSON strings, so id is "5" and not 5.
            assertEquals("{\"id\":\"5\",\"note\":\"\"} application/json; charset=utf-8", json.body + " " + json.contentType);

            File photo = File.createTempFile("photo", ".png");
            Files.write(photo.toPath(), "PNGDATA".getBytes());
            // The map key is used as the filename, while the file part itself is sent under the
            // field name files; the String value below goes out as a plain field named by its key.
            params.getFileParams().put("photo.png", photo);
            params.getFileParams().put("text", "hi");
            FakeBackend.Hit multipart = send(backend, common.createMultipartRequest(params, null));
            assertTrue(multipart.contentType.startsWith("multipart/form-data; boundary="));
            assertTrue(multipart.body.contains("name=\"files\"; filename=\"photo.png\"") && multipart.body.contains("PNGDATA"));
            assertTrue(multipart.body.contains("name=\"text\"") && multipart.body.contains("hi"));
        }
    }

    @Test
    public void netRequestSendsTheTokenHeaderAndParsesTheEnvelope() throws Exception {
        try (FakeBackend backend = new FakeBackend()) {
            backend.answers.put("/xtasks/score/query", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"score\":120}}");
            // A one-element array holds the result, since the anonymous listener can only capture
            // effectively final locals.
            HttpResult<Balance>[] got = new HttpResult[1];
            // setMethod(true) makes this a GET, as the recorded hit confirms.
            NetRequest.builderRequestBuilder().addHeaders("Authorization", "Bearer jwt-1").setMethod(true)
                    .setRequestUrl("https://tasks.api.example/xtasks/score/query")
                    .setRequestListener(new HttpResultListener<Balance>() {
                        @Override
                        public void complete(RequestParams params, String response, HttpResult<Balance> result) {
                            got[0] = result;
                        }
                    }).build().send();
            // Envelope code 0 counts as success, and data is parsed into Balance, giving score
            // 120.
            FakeBackend.await(() -> got[0] != null);
            assertEquals(120, got[0].data.score);
            assertEquals("GET Bearer jwt-1 tasks.api.example", backend.hits.get(0).method + " "
                    + backend.hits.get(0).authorization + " " + backend.hits.get(0).host);

            backend.answers.put("/xtasks/task/update", "{\"code\":4003,\"msg\":\"done already\"}");
            ApiException[] error = new ApiException[1];
            // Without setMethod the call is a POST, and addParams keeps 5 as a JSON number.
            NetRequest.builderRequestBuilder().addParams("id", 5).setRequestUrl("https://tasks.api.example/xtasks/task/update")
                    .setRequestListener(new RequestCallback<Balance>() {
                        @Override
                        public void onError(ApiException e) {
                            error[0] = e;
                        }
                    }).build().send();
            // The nonzero code 4003 reaches onError as an ApiException that carries that code.
            FakeBackend.await(() -> error[0] != null);
            assertEquals(4003, error[0].getCode());
            assertEquals("POST {\"id\":5}", backend.hits.get(1).method + " " + backend.hits.get(1).body);
        }
    }
}
