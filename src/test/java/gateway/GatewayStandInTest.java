package gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import config.ConfigStore;
import exception.ResponseException;
import http.HttpClient;
import java.util.List;
import network.NetworkConfig;
import org.junit.BeforeClass;
import org.junit.Test;
import rxhttp.wrapper.param.RxHttp;

/** The gateway client (RxHttp + the envelope parser) against the local stand-in: device, tourist login, user, SMS login, orders. */
public class GatewayStandInTest {

    @BeforeClass
    public static void startStandIn() {
        String url = GatewayStandIn.start();
        assertEquals(url, NetworkConfig.getBaseUrl());
    }

    private static JsonObject json(RxHttp request) {
        return request.<JsonObject>toObservableResponse(JsonObject.class).blockingFirst();
    }

    @Test
    public void touristLoginGivesATokenThatReadsTheUser() {
        String device = RxHttp.postJson("/open/common/user/device").<String>toObservableResponse(String.class).blockingFirst();
        assertFalse(device.isEmpty());
        String token = json(RxHttp.postJson("/open/common/user/deviceLogin").addHeader("deviceId", device)).get("token").getAsString();
        JsonObject user = json(RxHttp.get("/open/common/user/getUserInfo").addHeader("token", token));
        assertTrue(user.get("id").getAsLong() > 0);
        assertFalse(user.get("memberFlag").getAsBoolean());
        // the same device logs in as the same tourist
        assertEquals(token, json(RxHttp.postJson("/open/common/user/deviceLogin").addHeader("deviceId", device)).get("token").getAsString());
    }

    @Test
    public void smsLoginUsesTheCodeTheStandInSent() {
        RxHttp.postJson("/open/common/user/message").add("mobile", "13800000000").toObservableResponse(String.class).blockingFirst();
        String code = GatewayStandIn.smsCodes.get("13800000000");
        assertNotNull(code);
        try {
            json(RxHttp.postJson("/open/common/user/smsLogin").add("mobile", "13800000000").add("smsCode", "x"));
            fail("a wrong code logs in");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e), e instanceof ResponseException);
        }
        String token = json(RxHttp.postJson("/open/common/user/smsLogin").add("mobile", "13800000000").add("smsCode", code)).get("token").getAsString();
        assertEquals("13800000000", json(RxHttp.get("/open/common/user/getUserInfo").addHeader("token", token)).get("mobile").getAsString());
    }

    @Test
    public void ordersStayUnpaidUntilMarkedPaid() {
        String device = RxHttp.postJson("/open/common/user/device").<String>toObservableResponse(String.class).blockingFirst();
        String token = json(RxHttp.postJson("/open/common/user/deviceLogin").addHeader("deviceId", device)).get("token").getAsString();
        String orderNo = json(RxHttp.postJson("/open/common/order/aliPayOrder").addHeader("token", token).add("goodsId", 11)).get("orderId").getAsString();
        assertEquals("unpaid", json(RxHttp.get("/open/common/order/get/status/" + orderNo)).get("payStatus").getAsString());
        assertTrue(GatewayStandIn.markPaid(orderNo));
        assertEquals("paid", json(RxHttp.get("/open/common/order/get/status/" + orderNo)).get("payStatus").getAsString());
        assertTrue(json(RxHttp.get("/open/common/user/getUserInfo").addHeader("token", token)).get("memberFlag").getAsBoolean());
    }

    @Test
    public void theAppClientSendsTheStoredDeviceAndToken() {
        String device = RxHttp.postJson("/open/common/user/device").<String>toObservableResponse(String.class).blockingFirst();
        ConfigStore.setDeviceId(device);
        String token = HttpClient.postJson("/open/common/user/deviceLogin").<JsonObject>toObservableResponse(JsonObject.class)
                .blockingFirst().get("token").getAsString();
        ConfigStore.setToken(token);
        JsonObject user = HttpClient.get("/open/common/user/getUserInfo").<JsonObject>toObservableResponse(JsonObject.class).blockingFirst();
        assertEquals(GatewayStandIn.user(token).getId(), user.get("id").getAsLong());
    }

    @Test
    public void widgetGalleryAnswersCategoriesAndPages() {
        List<JsonObject> tabs = RxHttp.get("open/widget/component/category").toObservableResponseList(JsonObject.class).blockingFirst();
        assertFalse(tabs.isEmpty());
        JsonObject page = json(RxHttp.get("open/widget/component/list").add("categoryId", tabs.get(0).get("id").getAsString())
                .add("page", 1).add("limit", 20));
        assertTrue(page.getAsJsonArray("list").size() > 0);
    }
}
