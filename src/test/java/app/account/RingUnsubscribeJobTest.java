package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import app.user.UserInfoManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_servicecenter.R;
import com.elvivan.implement_module_servicecenter.mine.activity.SetUpActivity;
import com.elvivan.module.ringring.activity.RingSubscribeActivity;
import com.google.gson.JsonObject;
import gateway.GatewayStandIn;
import http.HttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A ring subscriber unsubscribes from settings. The cancel entry, shown from the subscribe info, opens the
 * carrier's unsubscribe page on the stand-in; the page's post ends the ring there and its callback starts the app's
 * sign-status poll, which closes the page once the gateway says terminated; the gateway's user is then no member.
 */
@RunWith(RobolectricTestRunner.class)
public class RingUnsubscribeJobTest {

    @Test
    public void aRingSubscriberUnsubscribesFromSettings() {
        GatewayStandIn.User user = app.main.Jobs.tourist("ring-unsubscribe-device");
        String mobile = "13900000015";
        user.setMobile(mobile);
        UserInfoManager.setMobile(mobile);
        UserInfoManager.setUserLoginType(UserInfoManager.LOGIN_TYPE_ACCOUNT);
        JsonObject order = Jobs.offMain(() -> HttpClient.postJson("/open/common/order/ringPayOrder").add("saleAmount", 0)
                .add("goodsId", 21).<JsonObject>toObservableResponse(JsonObject.class).blockingFirst());
        assertTrue(GatewayStandIn.markPaid(order.get("orderNo").getAsString()));

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/servicecenter/mine/SetUpActivity").navigation(app);
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View cancel = settings.findViewById(R.id.cancel_order);
        Jobs.runUntil("the subscribe info shows the cancel entry", () -> cancel.getVisibility() == View.VISIBLE);
        cancel.performClick();
        RingSubscribeActivity page = Robolectric.buildActivity(RingSubscribeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        String url = shadowOf(page.getWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("gateway.url") + "ring/unsubscribe?tel=" + mobile + "&"));
        assertEquals("signed", user.getRingSign());

        // the carrier page: its button posts to the page, then the page reports through the bridge
        Jobs.offMain(() -> HttpClient.postForm(url).asString().blockingFirst());
        page.getWebView().handleMessageFromJs("{\"handlerName\":\"unsubscribeResultCallback\",\"data\":\"{\\\"code\\\":1}\"}");
        Jobs.runUntil("the page closes unsubscribed", page::isFinishing);
        assertEquals("terminated", user.getRingSign());
        assertFalse(user.getMemberFlag());
        UserInfoManager.setMobile("");
        UserInfoManager.setUserLoginType(UserInfoManager.LOGIN_TYPE_TOURIST);
    }
}
