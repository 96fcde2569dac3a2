package backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class WelfareApiTest {
    private BackendServer server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        user = server.state().users.get(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void taskScoreIsAddedOncePerTask() throws Exception {
        assertEquals(510, post("/xtasks/score/add", "{\"id\":1}").getAsJsonObject("data").get("score").getAsInt());
        assertEquals(ApiError.ALREADY_DONE, post("/xtasks/score/add", "{\"id\":1}").get("code").getAsInt());
        assertEquals(510, user.score);
    }

    @Test
    public void coinsToActiveWithoutEnoughCoinsIsRefused() throws Exception {
        user.score = 199;
        JsonObject answer = post("/v10mogul/exchangeUserActive", "{\"type\":2}").getAsJsonObject("data");
        assertEquals(2, answer.get("status").getAsInt());
        assertEquals(199, user.score);
        assertEquals(30, user.active);
    }
}
