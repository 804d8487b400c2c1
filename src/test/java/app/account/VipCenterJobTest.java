package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.media.SwitchConfigManager;
import app.route.RouteNavigationKt;
import app.start.StartApp;
import app.theme.ThemeJobs;
import app.user.UserInfoManager;
import com.elvivan.lib_common_new.widget.video.VideoView;
import com.elvivan.lib_vip.R;
import com.elvivan.lib_vip.activity.VIPCenterActivity;
import com.elvivan.lib_vip.widget.dialog.PaymentAgreementXPopup;
import gateway.GatewayStandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The member centre (route /vip/VipCenterActivity) shows its material and lists the gateway's goods; paying for the subscription
 * without the agreement ticked shows the agreement popup; ticked, the order is made and stays unpaid until this test
 * marks it paid, and the status poll then makes the user a member.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCenterJobTest {

    @Test
    public void theOrderOpensMembershipOnlyOnceTheTestMarksItPaid() {
        ThemeJobs.INSTANCE.tourist("vip-center");
        StartApp.routeFromThisApplication();
        UserInfoManager.setMember(false);
        SwitchConfigManager.INSTANCE.setTouristLoginMethod(2);
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);

        RouteNavigationKt.navigateFromContext(app, "/vip/VipCenterActivity", null);
        VIPCenterActivity a = Robolectric.buildActivity(VIPCenterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView goods = a.findViewById(R.id.recycler_view);
        Jobs.runUntil("the goods are listed", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 3);
        VideoView material = a.findViewById(R.id.rv_reloading);
        Jobs.runUntil("its scene 1007 material is shown", () -> material.getTXVodPlayerWrapper() != null);
        goods.measure(0, 0);
        goods.layout(0, 0, 3000, 600);
        goods.findViewHolderForAdapterPosition(2).itemView.performClick();     // the monthly subscription
        View agreement = a.findViewById(R.id.ll_vip_action);
        Jobs.runUntil("its agreement rule is loaded", agreement::isShown);

        int before = GatewayStandIn.orders.size();
        assertFalse(agreement.isSelected());
        a.findViewById(R.id.tv_title).performClick();                          // not ticked: the agreement popup
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(StartApp.popup(a)), StartApp.popup(a) instanceof PaymentAgreementXPopup);
        assertEquals(before, GatewayStandIn.orders.size());
        StartApp.popup(a).dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        agreement.performClick();
        a.findViewById(R.id.tv_title).performClick();
        Jobs.signingPageThenPaid(a);
    }
}
