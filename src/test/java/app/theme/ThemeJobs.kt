package app.theme

import android.content.Intent
import app.main.Jobs
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.theme.activity.WiThemeBloggerActivity
import com.talnovex.androidacts.implement_module_widget.theme.activity.WiThemeDetailActivity
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemUserInfo
import com.google.gson.JsonObject
import config.ConfigStore
import gateway.GatewayStandIn
import http.HttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    /** Opens theme 1's detail as the author's page does (the list downloads the pack and opens the detail). */
    fun openDetail(): WiThemeDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        val author = Intent(app, WiThemeBloggerActivity::class.java)
            .putExtra("userInfo", GsonUtils.toJson(WiItemUserInfo().apply { authorId = "7"; categoryId = "1" }))
        val blogger = Robolectric.buildActivity(WiThemeBloggerActivity::class.java, author).setup().get()
        val list = blogger.findViewById<RecyclerView>(R.id.recyclerView)!!
        runUntil("the themes are listed") { (list.adapter?.itemCount ?: 0) == 3 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(app)
        runUntil("the detail opens") { started.peekNextStartedActivity() != null }
        val toDetail = started.nextStartedActivity.setClass(app, WiThemeDetailActivity::class.java)
        return Robolectric.buildActivity(WiThemeDetailActivity::class.java, toDetail).setup().get()
    }

    fun runUntil(what: String, done: () -> Boolean) = Jobs.runUntil(what) { done() }
}
