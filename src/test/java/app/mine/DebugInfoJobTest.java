package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import app.media.SwitchConfigManager;
import app.route.RouteNavigationKt;
import app.start.StartApp;
import app.theme.ThemeJobs;
import app.user.UserInfoManager;
import com.elvivan.implement_module_servicecenter.R;
import com.elvivan.implement_module_servicecenter.mine.activity.DebugInfoActivity;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import config.ConfigStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The debug screen (its route, as the settings and the shake dialog open it) shows the ids and switches the gateway domain. */
@RunWith(RobolectricTestRunner.class)
public class DebugInfoJobTest {

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void debugScreenShowsIdsAndSwitchesTheDomain() {
        ThemeJobs.INSTANCE.tourist("debug-info");
        UserInfoManager.setUserId(4646L);
        StartApp.routeFromThisApplication();
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigationKt.navigateFromContext(app, "/servicecenter/mine/DebugInfoActivity", null);
        Intent started = shadowOf(app).getNextStartedActivity();
        DebugInfoActivity a = Robolectric.buildActivity(DebugInfoActivity.class, started).setup().get();

        String info = ((TextView) a.findViewById(R.id.debug_info)).getText().toString();
        assertTrue(info, info.contains("当前用户id：4646"));
        assertTrue(info, info.contains("当前用户token：" + ConfigStore.INSTANCE.getToken()));

        withText(a.getWindow().getDecorView(), "修改域名").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InputConfirmPopupView input = (InputConfirmPopupView) StartApp.popup(a);
        input.getEditText().setText("http://127.0.0.1:9/");
        withText(input, app.getString(android.R.string.ok)).performClick();
        shadowOf(Looper.getMainLooper()).idle();                 // not the relaunch 500 ms later: it would end this JVM
        assertEquals("http://127.0.0.1:9/", SwitchConfigManager.INSTANCE.getInnerTestUrl());
    }
}
