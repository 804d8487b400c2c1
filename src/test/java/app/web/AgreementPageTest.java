package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import org.robolectric.RuntimeEnvironment;
import app.route.RouteNavigationKt;
import com.elvivan.implement_module_servicecenter.entrance.activity.AgreementActivity;
import gateway.GatewayStandIn;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The privacy page opened by its route, as the agreement popups open it, loads from the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AgreementPageTest {

    @Before
    public void routeFromThisApplication() {
        app.start.StartApp.routeFromThisApplication();
    }

    @BeforeClass
    public static void startStandIn() {
        GatewayStandIn.start();
    }

    @Test
    public void privacyPageLoadsFromTheStandIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putInt("type", 2);
        RouteNavigationKt.navigateFromContext(app, "/servicecenter/entrance/AgreementActivity", extras);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), started.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(AgreementActivity.class, started).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        WebView web = page.findViewById(com.elvivan.implement_module_servicecenter.R.id.lastRequestedPage);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(GatewayStandIn.start() + "h5/#/agreement?type=2"));

        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html>"));
        }
    }
}
