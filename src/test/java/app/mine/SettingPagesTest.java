package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;
import app.route.RouteNavigationKt;
import com.talnovex.androidacts.implement_module_widget.R;
import com.talnovex.androidacts.implement_module_widget.mine.activity.WiSettingActivity;
import com.talnovex.androidacts.implement_module_widget.mine.fragment.WiAboutUsFragment;
import com.talnovex.androidacts.implement_module_widget.mine.fragment.WiSettingFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The Mine grid's "settings" and "about us" entries open WiSettingActivity with the page they name. */
@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {

    @Before
    public void routeFromThisApplication() {
        app.start.StartApp.routeFromThisApplication();
    }

    private Fragment open(String page) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("page", page);
        RouteNavigationKt.navigateFromContext(app, "/widget/activity/WiSettingActivity", extras);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        WiSettingActivity activity = Robolectric.buildActivity(WiSettingActivity.class, started).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    @Test
    public void settingsOpen() {
        Fragment f = open("WiSettingFragment");
        assertTrue(String.valueOf(f), f instanceof WiSettingFragment);
        assertEquals("设置", ((TextView) f.requireView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aboutUsOpens() {
        Fragment f = open("WiAboutUsFragment");
        assertTrue(String.valueOf(f), f instanceof WiAboutUsFragment);
        assertTrue(((TextView) f.requireView().findViewById(R.id.tv_version)).getText().toString().contains(" V"));
    }
}
