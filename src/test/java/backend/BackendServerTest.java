package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class BackendServerTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject call(String method, String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void configRuleFollowsTheRequestAndNewcomerAwardIsGivenOnce() throws Exception {
        JsonObject rule = call("GET", "/rule/v1/calculate/xylpf-permissionConfig-prod?channel=test&app_ver=1.0.0.2");
        assertEquals(0, rule.get("code").getAsInt());
        assertTrue(rule.getAsJsonObject("data").get("permissionopen").getAsBoolean());
        assertFalse(call("GET", "/rule/v1/calculate/xylpf-permissionConfig-prod?channel=store")
                .getAsJsonObject("data").get("permissionopen").getAsBoolean());

        State.User user = server.state().users.get(0);
        int diamonds = user.diamond;
        JsonObject award = call("POST", "/v10mogul/newcomer");
        assertEquals(0, award.get("code").getAsInt());
        assertEquals(100, award.getAsJsonObject("data").get("rewardNum").getAsInt());
        assertEquals(diamonds + 100, user.diamond);
        assertFalse(user.isNew);

        JsonObject again = call("POST", "/v10mogul/newcomer");
        assertEquals(ApiError.ALREADY_DONE, again.get("code").getAsInt());
        assertEquals(diamonds + 100, user.diamond);
    }
}
