package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.battery.MemberManager;
import app.start.StartApp;
import com.elvivan.implement_module_servicecenter.R;
import com.elvivan.implement_module_servicecenter.mine.activity.ContactServiceActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.ServiceIMActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;
import gateway.GatewayStandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Mine grid's feedback entry opens the feedback page from the gateway stand-in; the page's submit opens
 * the service chat (the IM stand-in's fragment) with the user's mobile and reason.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceJobTest {

    @Test
    public void feedbackOpensTheServiceChat() {
        GatewayStandIn.start();
        StartApp.routeFromThisApplication();
        Application app = RuntimeEnvironment.getApplication();
        MemberManager.INSTANCE.logoutUser(app);                 // the grid's "意见反馈" entry
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactServiceActivity.class.getName(), started.getComponent().getClassName());

        ContactServiceActivity page = Robolectric.buildActivity(ContactServiceActivity.class, started).setup().get();
        BridgeWebView web = page.findViewById(R.id.lastRequestedPage);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(GatewayStandIn.start() + "h5/#/feedback?"));

        web.handleMessageFromJs("{\"handlerName\":\"submitFeedbackSuc\",\"data\":\"{\\\"userMobile\\\":\\\"13800000043\\\",\\\"refundReason\\\":\\\"退款\\\"}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ServiceIMActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13800000043", chat.getStringExtra("mobile"));

        ServiceIMActivity im = Robolectric.buildActivity(ServiceIMActivity.class, chat).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(im.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view) instanceof ServiceMessageFragment);
    }
}
