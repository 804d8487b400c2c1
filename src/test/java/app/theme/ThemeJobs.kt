package app.theme

import android.os.Looper
import com.google.gson.JsonObject
import config.ConfigStore
import gateway.GatewayStandIn
import http.HttpClient
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The theme jobs' common steps: a tourist signed in at the gateway stand-in, and running the main looper until a
 *  gateway answer has arrived. */
object ThemeJobs {

    /** Starts the stand-in and signs a new tourist in; returns the gateway's user. */
    fun tourist(device: String): GatewayStandIn.User {
        GatewayStandIn.start()
        ConfigStore.setDeviceId(device)
        val token = offMain { HttpClient.postJson("/open/common/user/deviceLogin").toObservableResponse<JsonObject>(JsonObject::class.java)
            .blockingFirst().get("token").asString }
        ConfigStore.setToken(token)
        return GatewayStandIn.user(token)!!
    }

    /** Runs a direct gateway call on a worker thread (the app's client answers on the caller's looper). */
    fun <T> offMain(call: () -> T): T {
        val worker = Executors.newSingleThreadExecutor()
        try { return worker.submit(Callable { call() }).get() } finally { worker.shutdown() }
    }

    fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting until $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }
}
