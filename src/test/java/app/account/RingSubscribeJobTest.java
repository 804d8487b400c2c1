package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.user.UserInfoManager;
import com.elvivan.lib_login.activity.RingLoginActivity;
import com.elvivan.module.ringring.activity.RingSubscribeActivity;
import com.google.gson.JsonObject;
import config.ConfigStore;
import gateway.GatewayStandIn;
import http.HttpClient;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The video-ring subscribe page (route /ring/RingSubscribeActivity). Logged out, it sends the user to the
 * ring login; logged in, the carrier page asks for an order, which stays unsubscribed at the gateway until this
 * test marks it paid; then the page closes with RESULT_OK and the member flag follows.
 */
@RunWith(RobolectricTestRunner.class)
public class RingSubscribeJobTest {

    @BeforeClass
    public static void gateway() { GatewayStandIn.start(); }

    @Test
    public void aRingOrderOpensOnlyAfterTheTestMarksItPaid() {
        UserInfoManager.setMobile("");
        UserInfoManager.setMember(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RingSubscribeActivity.class).putExtra("type", 0);
        RingSubscribeActivity a = Robolectric.buildActivity(RingSubscribeActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(a);
        Intent login = shadow.getNextStartedActivity();
        assertEquals(RingLoginActivity.class.getName(), login.getComponent().getClassName());

        // the ring login's work, done at the gateway: a code, then the ring login with it
        String mobile = "13900000001";
        Jobs.offMain(() -> HttpClient.postJson("/open/common/user/message").add("mobile", mobile)
                .asString().blockingFirst());
        JsonObject token = Jobs.offMain(() -> HttpClient.postJson("/open/common/user/ringLogin").add("mobile", mobile)
                .add("smsCode", GatewayStandIn.smsCodes.get(mobile)).<JsonObject>toObservableResponse(JsonObject.class).blockingFirst());
        ConfigStore.setToken(token.get("token").getAsString());
        UserInfoManager.setMobile(mobile);
        UserInfoManager.setUserLoginType(2);
        shadow.receiveResult(login, Activity.RESULT_OK, null);
        Jobs.runUntil("the carrier page loads", () -> shadowOf(a.getWebView()).getLastLoadedUrl() != null);
        assertTrue(shadowOf(a.getWebView()).getLastLoadedUrl().contains("tel=" + mobile));

        a.getWebView().handleMessageFromJs("{\"handlerName\":\"getOrderNumber\",\"data\":\"\"}");
        Jobs.runUntil("the order is made", () -> a.getRingInfo().getOrderNo() != null);
        String orderNo = a.getRingInfo().getOrderNo();
        assertNotNull(GatewayStandIn.orders.get(orderNo));

        a.getWebView().handleMessageFromJs("{\"handlerName\":\"openResultCallback\",\"data\":\"{\\\"code\\\":0,\\\"isCanGoBack\\\":true}\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(a.isFinishing());
        assertFalse(GatewayStandIn.orders.get(orderNo).getPaid());

        assertTrue(GatewayStandIn.markPaid(orderNo));
        Jobs.runUntil("the page closes subscribed", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(UserInfoManager.isMember());
    }
}
