package app.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.main.Jobs;
import app.settings.AppSettings;
import app.theme.ThemeJobs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.module.res.R;
import com.google.gson.JsonObject;
import com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity;
import com.talnovex.androidacts.implement_module_widget.mine.entity.WiMyFunctionInfo;
import com.talnovex.androidacts.implement_module_widget.mine.fragment.WiMineFragment;
import com.talnovex.androidacts.implement_module_widget.navigation.WiSmartNavigationLayout;
import gateway.GatewayStandIn;
import http.HttpClient;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import privacy.AgreeConst;

/**
 * The Mine tab offers "subscription management" and "query/unsubscribe" only to a member (the gateway's
 * state); tapping the management entry refreshes the membership from the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionMineJobTest {

    private static RecyclerView grid(WiMineFragment mine) {
        RecyclerView list = mine.requireView().findViewById(com.talnovex.androidacts.implement_module_widget.R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.recycler_view);
    }

    private static List<String> entries(WiMineFragment mine) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) grid(mine).getAdapter()).getData()) names.add(((WiMyFunctionInfo) item).getName());
        return names;
    }

    @Test
    public void onlyAMemberManagesTheSubscription() {
        Jobs.tourist("subscription-mine");
        AgreeConst.INSTANCE.setAgree(true);                         // the privacy consent given at the start
        ActivityController<WiMainActivity> main = Robolectric.buildActivity(WiMainActivity.class).setup().visible();
        ((WiSmartNavigationLayout) main.get().findViewById(com.talnovex.androidacts.implement_module_widget.R.id.tabBar)).performTabClick(3);
        Jobs.runUntil("the Mine tab shows", () -> main.get().getSupportFragmentManager().findFragmentByTag("f3") != null);
        WiMineFragment mine = (WiMineFragment) main.get().getSupportFragmentManager().findFragmentByTag("f3");
        Jobs.runUntil("the grid is listed", () -> entries(mine).contains("设置"));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(entries(mine).toString(), entries(mine).contains("订阅管理") || entries(mine).contains("查询/退订"));

        JsonObject order = ThemeJobs.INSTANCE.offMain(() -> HttpClient.postJson("/open/common/order/wechatPayOrder").add("goodsId", "11")
                .<JsonObject>toObservableResponse(JsonObject.class).blockingFirst());
        assertTrue(GatewayStandIn.markPaid(order.get("orderNo").getAsString()));
        // back on the main screen, which asks the gateway about the user (again, if an answer from before the payment came last)
        Jobs.runUntil("the app holds the member's user info", () -> {
            if (AppSettings.getUSER_INFO().contains("\"isExpire\":\"0\"")) return true;
            main.pause().resume();
            return false;
        });
        // the tab's two membership answers race (its own comment says so): an entry lost to the race shows on a later refresh
        Jobs.runUntil("the member's entries show", () -> {
            if (entries(mine).contains("订阅管理") && entries(mine).contains("查询/退订")) return true;
            mine.onFragmentResume();
            return false;
        });

        AppSettings.setUSER_INFO("");
        grid(mine).findViewHolderForAdapterPosition(entries(mine).indexOf("订阅管理")).itemView.performClick();
        Jobs.runUntil("the membership is refreshed from the gateway", () -> AppSettings.getUSER_INFO().contains("\"isExpire\":\"0\""));
    }
}
