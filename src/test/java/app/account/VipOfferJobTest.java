package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import app.user.UserInfoManager;
import com.elvivan.lib_vip.R;
import com.elvivan.lib_vip.activity.SplashVipCenterActivity;
import gateway.GatewayStandIn;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Jobs 35/36: the one-product VIP offer (route /vip/SplashVipCenterActivity). The agreement must be ticked; the
 * order is made at the gateway and stays unpaid; only this test's markPaid lets the status poll grant membership.
 */
@RunWith(RobolectricTestRunner.class)
public class VipOfferJobTest {

    @BeforeClass
    public static void gateway() { GatewayStandIn.start(); }

    @Test
    public void anOrderStaysUnpaidUntilTheTestMarksItPaid() {
        UserInfoManager.setMember(false);
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashVipCenterActivity.class)
                .putExtra("goods_id", 13L).putExtra("isStartFromGuide", false);
        SplashVipCenterActivity a = Robolectric.buildActivity(SplashVipCenterActivity.class, intent).setup().get();
        Jobs.runUntil("the goods and its rule are loaded", () -> a.findViewById(R.id.payment_agreement_text).isShown());

        int before = GatewayStandIn.orders.size();
        a.findViewById(R.id.start_pay).performClick();         // agreement not ticked: refused, no order
        Jobs.runFor(1000);
        assertEquals(before, GatewayStandIn.orders.size());
        assertNull(shadowOf(a).peekNextStartedActivity());

        a.findViewById(R.id.payment_agreement_checkbox).performClick();
        a.findViewById(R.id.start_pay).performClick();
        ShadowActivity shadow = shadowOf(a);
        Jobs.runUntil("the signing page opens", () -> shadow.peekNextStartedActivity() != null);
        Intent signing = shadow.getNextStartedActivity();
        String orderNo = Uri.parse(signing.getDataString()).getQueryParameter("orderNo");
        assertNotNull(orderNo);
        assertFalse(GatewayStandIn.orders.get(orderNo).getPaid());

        shadow.receiveResult(signing, Activity.RESULT_OK, null);   // back from the signing page: the status poll starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(UserInfoManager.isMember());

        assertTrue(GatewayStandIn.markPaid(orderNo));
        Jobs.runUntil("the poll sees the paid order", UserInfoManager::isMember);
    }
}
