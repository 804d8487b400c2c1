package app.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import app.user.UserInfoManager;
import gateway.GatewayStandIn;
import org.robolectric.shadows.ShadowActivity;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** Runs the main looper (and its clock) until the app's asynchronous gateway answers have arrived. */
final class Jobs {
    static void runUntil(String what, BooleanSupplier done) {
        app.main.Jobs.runUntil(what, done);
    }

    /** After a pay tap: the signing page opens on an order the stand-in keeps unpaid; back from it, the status poll
     *  makes no member until the test's own call marks the order paid, and then it does; returns the order. */
    static GatewayStandIn.Order signingPageThenPaid(Activity a) {
        ShadowActivity shadow = shadowOf(a);
        runUntil("the signing page opens", () -> shadow.peekNextStartedActivity() != null);
        Intent signing = shadow.getNextStartedActivity();
        String orderNo = Uri.parse(signing.getDataString()).getQueryParameter("orderNo");
        assertNotNull(orderNo);
        assertFalse(GatewayStandIn.orders.get(orderNo).getPaid());

        shadow.receiveResult(signing, Activity.RESULT_OK, null);   // back from the signing page: the status poll starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(UserInfoManager.isMember());

        assertTrue(GatewayStandIn.markPaid(orderNo));
        runUntil("the poll sees the paid order", UserInfoManager::isMember);
        return GatewayStandIn.orders.get(orderNo);
    }

    /** Runs the main looper for a while of real time, for answers that change nothing on screen. */
    static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Runs a direct gateway call on a worker thread (the app's client answers on the caller's looper). */
    static <T> T offMain(Callable<T> call) {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            worker.shutdown();
        }
    }

    private Jobs() {}
}
