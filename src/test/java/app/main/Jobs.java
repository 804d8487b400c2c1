package app.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.start.StartApp;
import app.theme.ThemeJobs;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity;
import gateway.GatewayStandIn;
import androidx.recyclerview.widget.RecyclerView;
import com.talnovex.androidacts.implement_module_widget.widget.fragment.WidgetFragment;
import com.talnovex.androidacts.implement_module_widget.widget.fragment.WidgetListFragment;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The widget jobs' common steps: a tourist signed in at the gateway stand-in, the main screen opened by its route, and
 *  running the main looper (and its clock) until the app's asynchronous gateway answers have arrived. */
public final class Jobs {
    public static void runUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting until " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** What the start leaves behind for these jobs: WorkManager and ARouter on this test's application, and a tourist
     *  (non-member) signed in at the gateway with this device id (ThemeJobs.tourist); returns the gateway's user. */
    public static GatewayStandIn.User tourist(String deviceId) {
        StartApp.startWorkManager();
        StartApp.routeFromThisApplication();
        return ThemeJobs.INSTANCE.tourist(deviceId);
    }

    /** Opens the main screen by its route, as the splash does. */
    public static WiMainActivity openMain() {
        return openMainScreen().get();
    }

    /** The same, for a test that closes the main screen at its end (its lists still loading are then dropped, not
     *  drawn during the next test's start). */
    public static ActivityController<WiMainActivity> openMainScreen() {
        ARouter.getInstance().build("/widget/activity/WiMainActivity").navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WiMainActivity.class, started).setup().visible();
    }

    /** The widget tab's first category, once its widgets have arrived from the gateway. */
    public static WidgetListFragment firstCategory(WiMainActivity a) {
        WidgetFragment tab = (WidgetFragment) a.getSupportFragmentManager().findFragmentByTag("f0");
        assertNotNull(tab);
        Jobs.runUntil("the categories arrive", () -> tab.getItems().size() == 4);
        Jobs.runUntil("the first category's list is shown", () -> tab.getChildFragmentManager().findFragmentByTag("f0") != null);
        WidgetListFragment list = (WidgetListFragment) tab.getChildFragmentManager().findFragmentByTag("f0");
        Jobs.runUntil("the first category's widgets arrive", () -> list.adapter.getData().size() == 2);
        return list;
    }

    /** Scrolls to the last widget of the list that is (or is not) a VIP widget (under the tab's banner and entries only
     *  its first row shows) and taps it. */
    public static void tap(WidgetListFragment list, boolean vip) {
        int position = -1;
        for (int i = 0; i < list.adapter.getData().size(); i++) if (list.adapter.getData().get(i).isComVip() == vip) position = i;
        RecyclerView rv = list.getRecyclerView();
        final int p = position;
        rv.scrollToPosition(p);
        Jobs.runUntil("the widget is laid out", () -> rv.findViewHolderForAdapterPosition(p) != null);
        rv.findViewHolderForAdapterPosition(p).itemView.performClick();
    }

    private Jobs() {}
}
