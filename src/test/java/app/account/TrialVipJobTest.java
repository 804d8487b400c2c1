package app.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.user.UserInfoManager;
import com.elvivan.lib_common_new.bean.SchemeInfoBean;
import com.elvivan.lib_vip.R;
import com.elvivan.lib_vip.activity.ExperienceVipActivity;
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

/**
 * The trial offer (route /vip/ExperienceVipActivity). Taking it makes a zero-price order that the gateway
 * grants only to a user it holds trial-eligible; this test's own call makes the user eligible.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialVipJobTest {

    @BeforeClass
    public static void gateway() { GatewayStandIn.start(); }

    @Test
    public void theTrialIsGrantedOnlyToAnEligibleUser() {
        ConfigStore.setDeviceId("trial-device");
        String token = Jobs.offMain(() -> HttpClient.postJson("/open/common/user/deviceLogin")
                .<JsonObject>toObservableResponse(JsonObject.class).blockingFirst()).get("token").getAsString();
        ConfigStore.setToken(token);
        UserInfoManager.setMember(false);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExperienceVipActivity.class)
                .putExtra("schemeInfoBean", new SchemeInfoBean(null, null, "", "13"));
        ExperienceVipActivity a = Robolectric.buildActivity(ExperienceVipActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        a.getWindow().getDecorView().findViewById(R.id.image).performClick();
        Jobs.runFor(3000);                                      // the gateway answers 暂无试用资格
        assertFalse(UserInfoManager.isMember());

        GatewayStandIn.user(token).setTrialAllowed(true);
        a.getWindow().getDecorView().findViewById(R.id.image).performClick();
        Jobs.runUntil("the trial is granted", UserInfoManager::isMember);
        assertTrue(a.isFinishing());
    }
}
