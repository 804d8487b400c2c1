package app.start;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.user.UserInfoManager;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.core.BasePopupView;
import config.ConfigStore;
import gateway.GatewayStandIn;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import privacy.AgreeConst;

/**
 * The program's start (not a test): `mvn -q test-compile exec:java` starts the gateway stand-in, boots Robolectric,
 * launches the manifest's launcher activity and prints what is on its screen (the splash with the privacy popup).
 * `-Dexec.args=agree` goes on: agrees, lets the start-up chain run against the stand-in and prints where the app
 * went; `-Dexec.args=disagree` declines and prints the retain popup.
 */
public final class StartApp {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Robolectric loads Boot in its own class loader: the step goes over as a system property
        System.setProperty("start.step", args.length > 0 ? args[0] : "");
        System.out.println("Gateway stand-in at " + GatewayStandIn.start());
        Result r = new JUnitCore().run(Boot.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println("START " + (r.wasSuccessful() ? "OK" : "FAILED") + " in " + r.getRunTime() + " ms");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Boot {
        @Test
        public void start() throws Exception {
            String step = System.getProperty("start.step", "");
            ARouter.openDebug(); // a route that is not in the build then says so in a toast
            Activity a = launch();
            settle(3000, () -> false);
            System.out.println("Launched " + a.getClass().getName());
            dump(a);
            if (step.equals("agree") || step.equals("disagree")) {
                boolean agree = step.equals("agree");
                System.out.println("\n> tap " + (agree ? "agree (start_app)" : "disagree (exit_app)"));
                click(a, agree ? "start_app" : "exit_app");
                if (!agree) {
                    settle(1000, () -> false);
                    dump(a);
                    return;
                }
                settle(20000, a::isFinishing);
                Intent next = Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    System.out.println("Went to " + next.getComponent().getClassName());
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    Activity b = Robolectric.buildActivity(cls, next).setup().visible().get();
                    settle(2000, () -> false);
                    dump(b);
                } else {
                    System.out.println(a.isFinishing() ? "The splash finished and navigated, but the screen is not in the build yet"
                            + " (ARouter: " + ShadowToast.getTextOfLatestToast() + ")" : "The splash is still on screen:");
                    if (!a.isFinishing()) dump(a);
                }
            }
        }
    }

    /** A fresh install: nothing agreed, no device, no session. */
    public static void freshInstall() {
        AgreeConst.INSTANCE.clearAllKV();
        ConfigStore.INSTANCE.clearAllKV();
        UserInfoManager.INSTANCE.clearAllKV();
    }

    /** Launches the manifest's launcher activity the way a home screen does. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws ClassNotFoundException {
        Context ctx = RuntimeEnvironment.getApplication();
        startWorkManager();
        routeFromThisApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (launch == null) throw new IllegalStateException("the manifest names no launcher activity");
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(cls, launch).setup().visible().get();
    }

    /** ARouter keeps the context of the first application it started with; each test has its own. */
    public static void routeFromThisApplication() {
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** What the manifest's startup provider does on a device before the app runs (Robolectric does not run it). */
    public static void startWorkManager() {
        Context ctx = RuntimeEnvironment.getApplication();
        try {
            WorkManager.getInstance(ctx);
        } catch (IllegalStateException notStarted) {
            // Robolectric leaves ApplicationInfo.processName null once the manifest's application has meta-data; on a
            // device it is the package name, the process WorkManager runs its work in
            WorkManager.initialize(ctx, new Configuration.Builder().setDefaultProcessName(ctx.getPackageName()).build());
        }
    }

    /** Runs the main looper (advancing its clock) while the gateway answers on other threads, until done or maxMs. */
    public static void settle(long maxMs, BooleanSupplier done) throws InterruptedException {
        for (long t = 0; t < maxMs && !done.getAsBoolean(); t += 100) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view with this id name (the top-most one), or null. */
    public static View find(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View v = decor.getChildAt(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /** The top-most popup shown over the activity, or null. */
    public static BasePopupView popup(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View v = decor.getChildAt(i);
            if (v instanceof BasePopupView && v.isShown()) return (BasePopupView) v;
        }
        return null;
    }

    public static void click(Activity a, String idName) {
        View v = find(a, idName);
        if (v == null) throw new IllegalStateException("no " + idName + " on screen");
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static void dump(Activity a) {
        dump(a.getWindow().getDecorView(), 0, a.getResources());
    }

    static void dump(View v, int depth, Resources res) {
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        int id = v.getId();
        if (id != View.NO_ID && (id >>> 24) != 0) {
            try { line.append(" #").append(res.getResourceEntryName(id)); } catch (Resources.NotFoundException ignored) { }
        }
        if (v.getVisibility() != View.VISIBLE) line.append(v.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) line.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, res);
        }
    }
}
