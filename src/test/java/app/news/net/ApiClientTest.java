/*
 * Checks ApiClient.fetch against a FakeBackend that is opened for each test and closed by
 * try-with-resources. The backend's answers map gives the reply body for each path. fetch reports
 * back asynchronously, so FakeBackend.await polls until a callback fills a one-element array, and
 * only then do the assertions run. One case reads the posted request back from backend.hits; the
 * other returns a non-JSON body and expects only the error callback to run.
 */
package app.news.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvadex.optimize.FakeBackend;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void fetchPostsTheParamsAsAFormAndHandsBackTheJson() throws Exception {
        try (FakeBackend backend = new FakeBackend()) {
            backend.answers.put("/gate/api/list", "{\"code\":200,\"data\":[{\"title\":\"t\"}]}");
            Map<String, Object> params = new LinkedHashMap<>();
            // A LinkedHashMap keeps insertion order, so the form body must read
            // operation=3&count=2, and the integer 2 is written as plain text.
            params.put("operation", "3");
            params.put("count", 2);
            JSONObject[] got = new JSONObject[1];
            ApiClient.fetch("https://iai.alnedex.com/gate/api/list", params, response -> got[0] = response, error -> { });
            FakeBackend.await(() -> got[0] != null);
            assertEquals(200, got[0].getInt("code"));
            FakeBackend.Hit hit = backend.hits.get(0);
            assertEquals("POST operation=3&count=2 iai.alnedex.com", hit.method + " " + hit.body + " " + hit.host);
        }
    }

    @Test
    public void aNonJsonAnswerIsAnError() throws Exception {
        try (FakeBackend backend = new FakeBackend()) {
            backend.answers.put("/gate/api/list", "<html>busy</html>");
            Throwable[] got = new Throwable[1];
            JSONObject[] answered = new JSONObject[1];
            ApiClient.fetch("https://iai.alnedex.com/gate/api/list", new LinkedHashMap<>(), response -> answered[0] = response, error -> got[0] = error);
            FakeBackend.await(() -> got[0] != null);
            // The JSON parse failure arrives as the cause of the reported error, and the response
            // callback never runs, so answered stays null.
            assertTrue(got[0].getCause() instanceof JSONException);
            assertNull(answered[0]);
        }
    }
}
