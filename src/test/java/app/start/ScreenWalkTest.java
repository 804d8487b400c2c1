package app.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.elvivan.module.basepage.widget.dialog.UserAgreementXPopup;
import com.talnovex.androidacts.implement_module_widget.R;
import gateway.GatewayStandIn;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The walk from the start by touch on a 360 x 740 dp phone: the privacy popup, then the main screen and each of its
 *  tabs. Every control shown there has a size, lies on the screen and takes a touch at its centre. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    @Test
    public void everyControlFromTheStartIsSizedOnScreenAndTakesATouch() throws Exception {
        GatewayStandIn.start();
        StartApp.freshInstall();
        List<String> faults = new ArrayList<>();
        Activity splash = StartApp.launch();
        StartApp.settle(3000, () -> StartApp.popup(splash) instanceof UserAgreementXPopup);
        check(splash, "privacy popup", faults);
        tap(StartApp.find(splash, "start_app"));
        StartApp.settle(20000, splash::isFinishing);
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().visible().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabBar)).getChildAt(0);
        for (int t = 0; t < tabs.getChildCount(); t++) {
            tap(tabs.getChildAt(t));
            StartApp.settle(3000, () -> false);
            check(main, "tab " + t, faults);
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Each shown control of the screen that is not scrolled out of its list or pager. */
    private static void check(Activity a, String screen, List<String> faults) {
        View root = a.getWindow().getDecorView();
        List<View> controls = new ArrayList<>();
        collect(root, controls);
        for (View v : controls) {
            String name = screen + ": " + v.getClass().getSimpleName() + (v.getId() > 0 ? " #" + a.getResources().getResourceEntryName(v.getId()) : "");
            Rect r = new Rect();
            if (v.getWidth() == 0 || v.getHeight() == 0) faults.add(name + " is 0 px");
            else if (!v.getGlobalVisibleRect(r) || !r.intersect(0, 0, root.getWidth(), root.getHeight())) faults.add(name + " is off the screen");
            else if (!reached(v, r)) faults.add(name + " is not reached by a touch");
        }
    }

    private static void collect(View v, List<View> out) {
        if (!v.isShown()) return;
        if (v.isClickable() && v.getParent() instanceof View) out.add(v);
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            Rect shown = new Rect(0, 0, list.getWidth(), list.getHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                if (Rect.intersects(shown, new Rect(item.getLeft(), item.getTop(), item.getRight(), item.getBottom()))) collect(item, out);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A finger put down at the centre of the control's shown part presses it (or a view inside it), then is lifted off
     *  as a cancel, so nothing opens. */
    private static boolean reached(View v, Rect shown) {
        View root = v.getRootView();
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        float x = shown.exactCenterX() - at[0], y = shown.exactCenterY() - at[1];
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        View pressed = pressed(root);
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return pressed != null && (inside(pressed, v) || inside(v, pressed));
    }

    private static View pressed(View v) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View p = pressed(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return v.isPressed() ? v : null;
    }

    private static boolean inside(View v, View group) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == group) return true;
        return false;
    }

    /** A real tap at the view's centre. */
    private static void tap(View v) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
