package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;
import app.start.StartApp;
import com.elvivan.lib_vip.R;
import com.elvivan.lib_vip.activity.SplashVipCenterActivity;
import com.elvivan.module.basepage.widget.dialog.UserAgreementXPopup;
import config.ConfigStore;
import gateway.GatewayStandIn;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * At a cold start the splash offers a non-member the product its scene 1028 names (route
 * /vip/SplashVipCenterActivity). The agreement must be ticked; the order is made at the gateway and stays unpaid; only
 * this test's markPaid lets the status poll grant membership.
 */
@RunWith(RobolectricTestRunner.class)
public class VipOfferJobTest {

    @BeforeClass
    public static void gateway() { GatewayStandIn.start(); }

    @After
    public void operatorDataBack() { GatewayStandIn.setScene("1028", null); }

    @Test
    public void theStartOffersTheSceneProductAndItsOrderStaysUnpaid() throws Exception {
        StartApp.freshInstall();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);
        GatewayStandIn.setScene("1028", "[{\"id\":51,\"realRoutePath\":\"/vip/SplashVipCenterActivity\",\"routeParamId\":\"13\"}]");

        Activity first = StartApp.launch();
        StartApp.settle(3000, () -> StartApp.popup(first) instanceof UserAgreementXPopup);
        StartApp.click(first, "start_app");
        StartApp.settle(20000, first::isFinishing);
        shadowOf(app).clearNextStartedActivities();                             // the main screen it opened
        GatewayStandIn.user(ConfigStore.getToken()).setTrialAllowed(true);     // the risk check passes from now on
        StartApp.launch();                                                     // the second cold start
        StartApp.settle(20000, () -> shadowOf(app).peekNextStartedActivity() != null
                && SplashVipCenterActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName()));

        SplashVipCenterActivity a = Robolectric.buildActivity(SplashVipCenterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Jobs.runUntil("the goods and its rule are loaded", () -> a.findViewById(R.id.payment_agreement_text).isShown());
        assertEquals("开通连续包月", ((TextView) a.findViewById(R.id.start_pay)).getText().toString());
        String rule = ((TextView) a.findViewById(R.id.payment_agreement_text)).getText().toString();
        assertTrue(rule, rule.contains("18元/1月"));

        int before = GatewayStandIn.orders.size();
        a.findViewById(R.id.start_pay).performClick();         // agreement not ticked: refused, no order
        Jobs.runFor(1000);
        assertEquals(before, GatewayStandIn.orders.size());
        assertNull(shadowOf(a).peekNextStartedActivity());

        a.findViewById(R.id.payment_agreement_checkbox).performClick();
        a.findViewById(R.id.start_pay).performClick();
        assertEquals("13", Jobs.signingPageThenPaid(a).getGoodsId());
    }

    @Test
    public void aProductTheGatewayLacksLeavesTheOfferEmpty() {
        StartApp.routeFromThisApplication();
        Intent offer = new Intent(RuntimeEnvironment.getApplication(), SplashVipCenterActivity.class).putExtra("goods_id", 99L);
        SplashVipCenterActivity a = Robolectric.buildActivity(SplashVipCenterActivity.class, offer).setup().get();
        Jobs.runFor(1000);
        assertFalse(a.findViewById(R.id.payment_agreement_text).isShown());
        assertFalse(a.isFinishing());
    }
}
