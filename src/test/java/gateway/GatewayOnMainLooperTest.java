package gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;
import com.google.gson.JsonObject;
import config.ConfigStore;
import http.HttpClient;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Under Robolectric: a request subscribed on the main thread answers on the main thread once its looper runs. */
@RunWith(RobolectricTestRunner.class)
public class GatewayOnMainLooperTest {

    @Test
    public void touristLoginAnswersOnTheMainThread() throws Exception {
        GatewayStandIn.start();
        ConfigStore.setDeviceId("robolectric-device");
        AtomicReference<JsonObject> answer = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        HttpClient.postJson("/open/common/user/deviceLogin").<JsonObject>toObservableResponse(JsonObject.class)
                .subscribe(it -> { thread.set(Thread.currentThread()); answer.set(it); });
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull(answer.get());
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        assertNotNull(GatewayStandIn.user(answer.get().get("token").getAsString()));
        assertEquals("robolectric-device", GatewayStandIn.user(answer.get().get("token").getAsString()).getDeviceId());
    }
}
