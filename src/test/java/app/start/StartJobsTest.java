package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.module.basepage.widget.dialog.UserAgreementXPopup;
import com.elvivan.module.basepage.widget.dialog.UserRetainXPopup;
import config.ConfigStore;
import gateway.GatewayStandIn;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import privacy.AgreeConst;

/** The start jobs: cold start through the privacy popup (agreed or declined) and the promo launcher shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @BeforeClass
    public static void startStandIn() {
        GatewayStandIn.start();
    }

    /** A fresh install: nothing agreed, no device, no session. */
    @Before
    public void freshInstall() {
        StartApp.freshInstall();
        ARouter.openDebug(); // a route that is not in the build says so in a toast
    }

    @Test
    public void agreeLogsInAsTouristAndOpensTheMainScreen() throws Exception {
        Activity splash = StartApp.launch();
        StartApp.settle(3000, () -> StartApp.popup(splash) instanceof UserAgreementXPopup);
        StartApp.click(splash, "start_app");
        StartApp.settle(20000, splash::isFinishing);

        assertTrue(AgreeConst.isAgree());
        GatewayStandIn.User tourist = GatewayStandIn.user(ConfigStore.getToken());
        assertNotNull("no tourist session at the stand-in", tourist);
        assertEquals(ConfigStore.getDeviceId(), tourist.getDeviceId());
        assertTrue(splash.isFinishing());
        Intent next = Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the splash opened no screen; ARouter said: " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals("com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity",
                next.getComponent().getClassName());
    }

    /** A failed activity report at start is dropped: nothing reaches the thread's crash handler and the main screen opens. */
    @Test
    public void aFailedActivityReportStillOpensTheMainScreen() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        GatewayStandIn.failing.add("open/common/user/activeLog");
        try {
            Activity splash = StartApp.launch();
            StartApp.settle(3000, () -> StartApp.popup(splash) instanceof UserAgreementXPopup);
            StartApp.click(splash, "start_app");
            StartApp.settle(20000, splash::isFinishing);
        } finally {
            GatewayStandIn.failing.clear();
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertEquals(Collections.emptyList(), crashes);
        assertEquals("com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity",
                Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeShowsTheRetainPopup() throws Exception {
        Activity splash = StartApp.launch();
        StartApp.settle(3000, () -> StartApp.popup(splash) instanceof UserAgreementXPopup);
        StartApp.click(splash, "exit_app");
        StartApp.settle(1000, () -> false);

        assertTrue(String.valueOf(StartApp.popup(splash)), StartApp.popup(splash) instanceof UserRetainXPopup);
        assertFalse(AgreeConst.isAgree());
        assertEquals("", ConfigStore.getToken());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void promoShortcutsArePublishedForAUserWithTrialRights() throws Exception {
        Activity first = StartApp.launch();
        StartApp.settle(3000, () -> StartApp.popup(first) instanceof UserAgreementXPopup);
        StartApp.click(first, "start_app");
        StartApp.settle(20000, first::isFinishing);
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        assertTrue(shortcuts.getDynamicShortcuts().isEmpty()); // the risk check said no

        GatewayStandIn.user(ConfigStore.getToken()).setTrialAllowed(true);
        Activity second = StartApp.launch();
        StartApp.settle(20000, second::isFinishing);

        List<String> labels = new ArrayList<>();
        for (ShortcutInfo s : shortcuts.getDynamicShortcuts()) labels.add(s.getId() + " " + s.getShortLabel());
        Collections.sort(labels);
        assertEquals(Arrays.asList("short_cut_11 会员限时优惠", "short_cut_12 热门主题"), labels);
    }
}
