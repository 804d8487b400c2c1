package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import app.login.dev.EnvironmentDialog;
import androidx.viewpager2.widget.ViewPager2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talnovex.androidacts.implement_module_widget.R;
import com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity;
import com.talnovex.androidacts.implement_module_widget.navigation.WiSmartNavigationLayout;
import gateway.GatewayStandIn;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The main screen, opened by its route as the splash does, shows its four tabs; a tab tap turns the page.
 *  A shake on the main screen opens the environment dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {

    @BeforeClass
    public static void gateway() { GatewayStandIn.start(); }

    @Before
    public void workManager() { app.start.StartApp.startWorkManager(); }

    @Test
    public void theMainRouteOpensTheFourTabs() {
        ARouter.getInstance().build("/widget/activity/WiMainActivity").navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WiMainActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<WiMainActivity> screen = Robolectric.buildActivity(WiMainActivity.class, started).setup();
        WiMainActivity a = screen.get();
        shadowOf(a.getMainLooper()).idle();
        WiSmartNavigationLayout tabBar = a.findViewById(R.id.tabBar);
        ViewPager2 pager = a.findViewById(R.id.viewPager);
        assertEquals(4, tabBar.getObservers().size());
        assertEquals(4, pager.getAdapter().getItemCount());
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("f0") != null);

        tabBar.performTabClick(2);
        shadowOf(a.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, a.getCurrentTab());
        screen.pause().stop().destroy();        // the wallpaper tab's list still loading is dropped, not drawn in the next test
    }

    @Test
    public void aShakeOnTheMainScreenOpensTheEnvironmentDialog() throws Exception {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        shadowSensors.addSensor(accelerometer); // the phone's accelerometer
        ActivityController<WiMainActivity> screen = Jobs.openMainScreen();

        // the phone at rest, then swung to and fro (m/s², near 4 g) until the dialog opens, as a user shakes again
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {0f, 0f, 9.8f}).build());
        for (int swing = 0; swing < 10 && !(ShadowDialog.getLatestDialog() instanceof EnvironmentDialog); swing++) {
            Thread.sleep(140); // the detector reads samples at least 130 ms apart
            float to = swing % 2 == 0 ? -30f : 30f;
            shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {to, -to * 2 / 3, 9.8f}).build());
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof EnvironmentDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        screen.pause().stop().destroy();
    }
}
