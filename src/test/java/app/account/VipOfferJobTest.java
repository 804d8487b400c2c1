package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import app.user.UserInfoManager;
import com.elvivan.lib_vip.R;
import com.elvivan.lib_vip.activity.SplashVipCenterActivity;
import gateway.GatewayStandIn;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        Jobs.signingPageThenPaid(a);
    }
}
