package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import app.user.UserInfoManager;
import com.elvivan.lib_login.R;
import com.elvivan.lib_login.activity.LoginActivity;
import gateway.GatewayStandIn;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Phone login on the login screen (route /login/entrance/LoginActivity, type 1) with the SMS code the gateway sent. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginJobTest {

    @BeforeClass
    public static void gateway() { GatewayStandIn.start(); }

    private LoginActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", 1);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static String requestCode(LoginActivity a, String mobile) {
        ((EditText) a.findViewById(R.id.phone_edit)).setText(mobile);
        a.findViewById(R.id.get_code).performClick();
        Jobs.runUntil("the code is sent", () -> GatewayStandIn.smsCodes.containsKey(mobile));
        return GatewayStandIn.smsCodes.get(mobile);
    }

    @Test
    public void theCodeFromTheGatewayLogsIn_afterTheAgreementIsTicked() {
        LoginActivity a = open();
        String code = requestCode(a, "13800000001");
        ((EditText) a.findViewById(R.id.code_edit)).setText(code);

        a.findViewById(R.id.login_button).performClick();     // agreement not ticked: the agreement popup, no login
        shadowOf(a.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        assertNotEquals("13800000001", UserInfoManager.getMobile());

        a.findViewById(R.id.user_agreement).performClick();
        a.findViewById(R.id.login_button).performClick();
        Jobs.runUntil("the login screen closes", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("13800000001", UserInfoManager.getMobile());
        assertNotNull(GatewayStandIn.user(UserInfoManager.getToken()));
    }

    @Test
    public void aWrongCodeIsRefused() {
        LoginActivity a = open();
        String code = requestCode(a, "13800000002");
        ((EditText) a.findViewById(R.id.code_edit)).setText("0".equals(code.substring(0, 1)) ? "111111" : "000000");
        a.findViewById(R.id.user_agreement).performClick();
        a.findViewById(R.id.login_button).performClick();
        Jobs.runFor(3000);                                      // the gateway answers 验证码错误
        assertFalse(a.isFinishing());
        assertNotEquals("13800000002", UserInfoManager.getMobile());
    }
}
