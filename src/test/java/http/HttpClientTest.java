package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import config.ConfigStore;
import exception.ResponseException;
import gateway.GatewayStandIn;
import network.NetworkConfig;
import org.junit.BeforeClass;
import org.junit.Test;

/** The app's gateway client against the local stand-in: stored device and token go with each call; error envelopes fail. */
public class HttpClientTest {

    @BeforeClass
    public static void startStandIn() {
        assertEquals(GatewayStandIn.start(), NetworkConfig.getBaseUrl());
    }

    @Test
    public void touristLoginSendsTheStoredDeviceAndToken() {
        ConfigStore.setDeviceId("device-1");
        String token = HttpClient.postJson("/open/common/user/deviceLogin").<JsonObject>toObservableResponse(JsonObject.class)
                .blockingFirst().get("token").getAsString();
        assertEquals("device-1", GatewayStandIn.user(token).getDeviceId());
        ConfigStore.setToken(token);
        JsonObject user = HttpClient.get("/open/common/user/getUserInfo").<JsonObject>toObservableResponse(JsonObject.class).blockingFirst();
        assertEquals(GatewayStandIn.user(token).getId(), user.get("id").getAsLong());
    }

    @Test
    public void anErrorEnvelopeFailsWithItsCode() {
        ConfigStore.setToken("no-such-token");
        try {
            HttpClient.get("/open/common/user/getUserInfo").<JsonObject>toObservableResponse(JsonObject.class).blockingFirst();
            fail("an unknown token read a user");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e), e instanceof ResponseException);
            assertEquals(401, ((ResponseException) e).getCode());
        }
    }
}
