package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;
import app.route.RouteNavigationKt;
import com.talnovex.androidacts.implement_module_widget.R;
import com.talnovex.androidacts.implement_module_widget.mine.activity.WiSettingActivity;
import com.talnovex.androidacts.lib_biz.ui.activity.BizWebActivity;
import gateway.GatewayStandIn;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The settings page's "user agreement" opens the web page (WebProvider, its service, BizWebActivity) on the stand-in's H5 page. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Before
    public void routeFromThisApplication() {
        app.start.StartApp.routeFromThisApplication();
    }

    @BeforeClass
    public static void startStandIn() {
        GatewayStandIn.start();
    }

    @Test
    public void userAgreementLoadsFromTheStandIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("page", "WiSettingFragment");
        RouteNavigationKt.navigateFromContext(app, "/widget/activity/WiSettingActivity", extras);
        WiSettingActivity settings = Robolectric.buildActivity(WiSettingActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment page = settings.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        page.requireView().findViewById(R.id.tv_agreement).performClick();

        Intent web = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(BizWebActivity.class.getName(), web.getComponent().getClassName());
        BizWebActivity activity = Robolectric.buildActivity(BizWebActivity.class, web).setup().get();
        WebView view = activity.findViewById(com.talnovex.androidacts.lib_biz.R.id.webView);
        String url = Shadows.shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.startsWith(GatewayStandIn.start() + "h5/#/agreement?type=1"));
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }
}
