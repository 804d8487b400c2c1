package app.servicecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.viewpager2.widget.ViewPager2;
import app.battery.BizSettings;
import app.main.Jobs;
import app.media.SwitchConfigManager;
import app.start.StartApp;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_servicecenter.R;
import com.elvivan.implement_module_servicecenter.entrance.SplashActivity;
import com.elvivan.implement_module_servicecenter.entrance.activity.GuidePageActivity;
import com.elvivan.implement_module_servicecenter.entrance.activity.HotSplashActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.PureModeActivity;
import com.elvivan.implement_module_servicecenter.push.CustomJPushIntentActivity;
import com.elvivan.implement_module_servicecenter.push.SchemeProcessActivity;
import com.elvivan.implement_module_servicecenter.widget.dialog.UserAgreementXPopup;
import com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity;
import com.talnovex.androidacts.implement_module_widget.main.activity.WiSplashActivity;
import config.ConfigStore;
import gateway.GatewayStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import privacy.AgreeConst;

/** The service-center start jobs: its own cold start, the guide pages, the warm-start ad, deep links and push. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCenterStartJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshInstall() {
        GatewayStandIn.start();
        StartApp.freshInstall();
        BizSettings.INSTANCE.clearAllKV();
        SwitchConfigManager.INSTANCE.clearAllKV();
        SwitchConfigManager.setConfigReady(true); // a new process: no config check has failed yet
        StartApp.startWorkManager();
        StartApp.routeFromThisApplication();
    }

    @After
    public void operatorDataBack() {
        GatewayStandIn.setScene("1003", null);
        GatewayStandIn.setScene("1028", null);
        GatewayStandIn.adConfig = new com.google.gson.JsonObject();
    }

    /** The module's splash, started by its route: agreement popup, agree, its start-up chain and scene chain at the stand-in, then the main route. */
    private ActivityController<SplashActivity> splashAgreed() throws Exception {
        ARouter.getInstance().build("/servicecenter/entrance/SplashActivity").navigation(app);
        ActivityController<SplashActivity> ctl = Robolectric.buildActivity(SplashActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible();
        SplashActivity splash = ctl.get();
        StartApp.settle(3000, () -> StartApp.popup(splash) instanceof UserAgreementXPopup);
        StartApp.click(splash, "start_app");
        return ctl;
    }

    private static String textOf(android.view.View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(textOf(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private String next() {
        Intent i = shadowOf(app).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void splashRunsItsChainToTheMainRoute() throws Exception {
        SplashActivity splash = splashAgreed().get();
        StartApp.settle(20000, splash::isFinishing);
        assertTrue(AgreeConst.isAgree());
        GatewayStandIn.User tourist = GatewayStandIn.user(ConfigStore.getToken());
        assertNotNull("no tourist session at the stand-in", tourist);
        assertEquals(ConfigStore.getDeviceId(), tourist.getDeviceId());
        assertTrue(SwitchConfigManager.isDefaultADShow()); // the config turned the splash ad on
        assertEquals(GatewayStandIn.adConfig, SwitchConfigManager.INSTANCE.getAdConfigJson());
        assertTrue(splash.isFinishing());
        assertEquals(WiMainActivity.class.getName(), next());
    }

    @Test
    public void guidePagesPageAndFinish() throws Exception {
        GatewayStandIn.setScene("1003", "[{\"id\":41,\"showImage\":\"\",\"coverImage\":\"\"},{\"id\":42,\"showImage\":\"\",\"coverImage\":\"\"}]");
        GatewayStandIn.setScene("1028", "[{\"id\":43}]");
        ActivityController<SplashActivity> splash = splashAgreed();
        StartApp.settle(10000, () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent guideIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(GuidePageActivity.class.getName(), guideIntent.getComponent().getClassName());
        splash.pause().stop(); // the guide covers the splash

        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class, guideIntent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = guide.findViewById(R.id.guide_view_pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        guide.findViewById(R.id.next_step).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(guide.findViewById(R.id.start_use).isShown());

        guide.findViewById(R.id.start_use).performClick();
        Jobs.runUntil("the guide finishes", guide::isFinishing);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(WiMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isStartFromGuide", false));
    }

    @Test
    public void warmStartAsksForTheHotLaunchAd() throws Exception {
        GatewayStandIn.adConfig = com.google.gson.JsonParser.parseString(
                "{\"gromoreInterFull\":{\"spaceId\":\"inter\",\"sences\":{\"splashHotLaunchApp\":{\"status\":1,\"value\":{\"bgTime\":0,\"times\":3}}}},"
                        + "\"gromoreSplash\":{\"spaceId\":\"hot\",\"sences\":{\"splashHotLaunchApp\":{\"status\":1}}}}").getAsJsonObject();
        ActivityController<WiSplashActivity> cold = Robolectric.buildActivity(WiSplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().visible();
        StartApp.settle(3000, () -> StartApp.popup(cold.get()) != null);
        StartApp.click(cold.get(), "start_app");
        StartApp.settle(20000, cold.get()::isFinishing);
        Intent mainIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(WiMainActivity.class.getName(), mainIntent.getComponent().getClassName());
        cold.pause().stop().destroy();
        ActivityController<WiMainActivity> main = Robolectric.buildActivity(WiMainActivity.class, mainIntent).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();

        main.pause().stop(); // home button: the app goes to the background for longer than bgTime (0 s)
        Thread.sleep(1100);
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        String toast = ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : textOf(ShadowToast.getLatestToast().getView());
        assertTrue(toast, toast.contains("视频加载失败")); // the ad stand-in has no fill

        ARouter.getInstance().build("/servicecenter/entrance/HotSplashActivity").navigation(app);
        Intent hot = shadowOf(app).getNextStartedActivity();
        HotSplashActivity hotSplash = Robolectric.buildActivity(HotSplashActivity.class, hot).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hotSplash.isFinishing()); // no fill: it closes
    }

    @Test
    public void deepLinkAndPushClickOpenTheMainScreenThenTheirRoute() {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("elvivan://com.cjly.androidacts.widgetpro/push?routePath=/servicecenter/mine/PureModeActivity"));
        assertEquals(SchemeProcessActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Activity scheme = Robolectric.buildActivity(SchemeProcessActivity.class, link).create().get();
        assertTrue(scheme.isFinishing());
        assertEquals(PureModeActivity.class.getName(), next()); // the latest first
        assertEquals(WiMainActivity.class.getName(), next());

        Intent push = new Intent(app, CustomJPushIntentActivity.class).putExtra("routePath", "/servicecenter/mine/PureModeActivity");
        Activity clicked = Robolectric.buildActivity(CustomJPushIntentActivity.class, push).create().get();
        assertTrue(clicked.isFinishing());
        assertEquals(PureModeActivity.class.getName(), next()); // the latest first
        assertEquals(WiMainActivity.class.getName(), next());
    }
}
