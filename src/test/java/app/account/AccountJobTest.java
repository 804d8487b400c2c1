package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import app.media.SwitchConfigManager;
import app.route.RouteNavigationKt;
import app.start.StartApp;
import app.user.UserInfoManager;
import com.elvivan.lib_login.R;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity;
import com.talnovex.androidacts.implement_module_widget.mine.activity.WiSettingActivity;
import config.ConfigStore;
import gateway.GatewayStandIn;
import http.HttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A tourist who became a member is asked on the main screen to bind a phone (tourist mode 1) and binds it
 * with the gateway's code; logging out in settings returns to a tourist; cancelling the account closes it at the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    private static void confirmInSettings(int button) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle page = new Bundle();
        page.putString("page", "WiSettingFragment");
        RouteNavigationKt.navigateFromContext(app, "/widget/activity/WiSettingActivity", page);
        WiSettingActivity settings = Robolectric.buildActivity(WiSettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View entry = settings.findViewById(button);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.runUntil("the settings close", settings::isFinishing);
    }

    @Test
    public void aTouristBindsAPhoneThenLogsOutAndCancels() {
        GatewayStandIn.User tourist = app.main.Jobs.tourist("account-job");
        UserInfoManager.setLogin(true);                           // the splash's tourist session
        UserInfoManager.setTourist(true);
        UserInfoManager.setMobile("");
        JsonObject order = Jobs.offMain(() -> HttpClient.postJson("/open/common/order/wechatPayOrder").add("goodsId", "13")
                .<JsonObject>toObservableResponse(JsonObject.class).blockingFirst());
        GatewayStandIn.markPaid(order.get("orderNo").getAsString());
        UserInfoManager.setMember(true);
        SwitchConfigManager.INSTANCE.setTouristLoginMethod(1);

        WiMainActivity main = Robolectric.buildActivity(WiMainActivity.class).setup().get();
        Jobs.runUntil("the bind-phone popup shows", () -> StartApp.popup(main) != null && StartApp.popup(main).findViewById(R.id.et_mobile) != null);
        BasePopupView bind = StartApp.popup(main);
        String mobile = "13800000034";
        ((EditText) bind.findViewById(R.id.et_mobile)).setText(mobile);
        bind.findViewById(R.id.send_sms_code).performClick();
        Jobs.runUntil("the code is sent", () -> GatewayStandIn.smsCodes.containsKey(mobile));
        ((EditText) bind.findViewById(R.id.et_sms_code)).setText(GatewayStandIn.smsCodes.get(mobile));
        bind.findViewById(R.id.user_agreement).performClick();
        bind.findViewById(R.id.mobile_login).performClick();
        Jobs.runUntil("the phone is bound", () -> mobile.equals(UserInfoManager.getMobile()));
        assertEquals(mobile, tourist.getMobile());                // the tourist's own account got the phone

        confirmInSettings(com.talnovex.androidacts.implement_module_widget.R.id.tv_logout);
        assertTrue(UserInfoManager.isTourist());
        assertEquals("", UserInfoManager.getMobile());
        assertNotEquals(tourist.getToken(), ConfigStore.INSTANCE.getToken());

        // log in again with the phone, as the login screen does, then cancel the account
        Jobs.offMain(() -> HttpClient.postJson("/open/common/user/message").add("mobile", mobile).asString().blockingFirst());
        JsonObject token = Jobs.offMain(() -> HttpClient.postJson("/open/common/user/smsLogin").add("mobile", mobile)
                .add("smsCode", GatewayStandIn.smsCodes.get(mobile)).<JsonObject>toObservableResponse(JsonObject.class).blockingFirst());
        ConfigStore.setToken(token.get("token").getAsString());
        UserInfoManager.setLogin(true);
        UserInfoManager.setTourist(false);
        UserInfoManager.setMobile(mobile);
        confirmInSettings(com.talnovex.androidacts.implement_module_widget.R.id.tv_delete_account);
        assertNull(GatewayStandIn.user(token.get("token").getAsString()));
        assertTrue(UserInfoManager.isTourist());
    }
}
