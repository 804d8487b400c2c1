package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.main.Jobs;
import app.theme.ThemeJobs;
import app.user.UserInfoManager;
import com.elvivan.module.res.R;
import com.google.gson.JsonObject;
import com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity;
import com.talnovex.androidacts.implement_module_widget.mine.fragment.WiMineFragment;
import gateway.GatewayStandIn;
import http.HttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Mine tab shows the tourist from the gateway, then the same user as VIP once an order is paid; each grid entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTabJobTest {

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void mineShowsTheUserAndVipStateAndOpensEachEntry() {
        GatewayStandIn.User user = Jobs.tourist("mine-tab");
        UserInfoManager.setLogin(true);
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<WiMainActivity> main = Robolectric.buildActivity(WiMainActivity.class).setup().visible();
        WiMainActivity a = main.get();
        ((com.talnovex.androidacts.implement_module_widget.navigation.WiSmartNavigationLayout)
                a.findViewById(com.talnovex.androidacts.implement_module_widget.R.id.tabBar)).performTabClick(3);
        Jobs.runUntil("the Mine tab shows", () -> a.getSupportFragmentManager().findFragmentByTag("f3") != null);
        WiMineFragment mine = (WiMineFragment) a.getSupportFragmentManager().findFragmentByTag("f3");
        RecyclerView list = mine.requireView().findViewById(com.talnovex.androidacts.implement_module_widget.R.id.recyclerView);
        Jobs.runUntil("the tourist's name shows", () -> user.getNickName().equals(
                ((TextView) row(list, 0).findViewById(R.id.nickname)).getText().toString()));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ic_head).getVisibility());
        assertEquals("登录", ((TextView) row(list, 0).findViewById(R.id.login)).getText().toString());
        row(list, 0).findViewById(R.id.login).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith(".LoginActivity"));

        JsonObject order = ThemeJobs.INSTANCE.offMain(() -> HttpClient.postJson("/open/common/order/wechatPayOrder").add("goodsId", "13")
                .<JsonObject>toObservableResponse(JsonObject.class).blockingFirst());
        assertTrue(GatewayStandIn.markPaid(order.get("orderNo").getAsString()));
        main.pause().resume();
        mine.onFragmentResume();
        Jobs.runUntil("the VIP mark shows", () -> row(list, 0).findViewById(R.id.ic_head).getVisibility() == View.VISIBLE);

        RecyclerView grid = row(list, 3).findViewById(R.id.recycler_view);
        String[][] screens = {{"组件教程", "BizWebActivity"}, {"意见反馈", "ContactServiceActivity"}, {"关于我们", "WiSettingActivity"},
                {"设置", "WiSettingActivity"}, {"在线客服", "ServiceIMActivity"}};
        for (String[] entry : screens) {
            int at = -1;
            for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                if (entry[0].contentEquals(((TextView) row(grid, i).findViewById(R.id.tv_title)).getText())) at = i;
            }
            row(grid, at).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertTrue(entry[0] + ": " + started, started.getComponent().getClassName().endsWith("." + entry[1]));
        }
    }
}
