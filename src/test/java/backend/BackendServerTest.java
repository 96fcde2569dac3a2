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
        return call(method, pathAndQuery, null);
    }

    private JsonObject call(String method, String pathAndQuery, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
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

    @Test
    public void skinExchangeChecksCoinsActiveAndDiamondTierThenCharges() throws Exception {
        State.User user = server.state().users.get(0);
        user.score = 300;
        user.active = 10;
        user.diamond = 49999;
        String body = "{\"skinId\":2,\"source\":0}";  // 300 coins, 20 active, tier 50000 diamonds
        assertEquals(17, call("POST", "/v10mogul/exchangeSkin", body).getAsJsonObject("data").get("status").getAsInt());
        user.active = 20;
        assertEquals(18, call("POST", "/v10mogul/exchangeSkin", body).getAsJsonObject("data").get("status").getAsInt());
        user.diamond = 50000;
        JsonObject ok = call("POST", "/v10mogul/exchangeSkin", body).getAsJsonObject("data");
        assertEquals(0, ok.get("status").getAsInt());
        assertEquals("海之征途", ok.get("skin").getAsString());
        assertEquals(0, user.score);
        assertEquals(0, user.diamond);
        assertEquals(1, server.state().exchanges.size());
    }
}
