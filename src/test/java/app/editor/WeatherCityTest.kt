package app.editor

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.activity.WiEditActivity
import com.talnovex.androidacts.implement_module_widget.widget.fragment.WiCitySearchFragment
import config.ConfigStore
import gateway.GatewayStandIn
import http.HttpClient
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 16: the weather widget's city is searched at the gateway and chosen in the editor; the saved widget keeps it. */
@RunWith(RobolectricTestRunner::class)
class WeatherCityTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { GatewayStandIn.start() }
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) error("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
    }

    private fun <T : View> all(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)!!)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList()

    @Test
    fun searchAndChooseACityThenSave() {
        val app = RuntimeEnvironment.getApplication()
        ConfigStore.setDeviceId("weather-device")
        val token = HttpClient.postJson("/open/common/user/deviceLogin").toObservableResponse<JsonObject>(JsonObject::class.java)
            .blockingFirst().get("token").asString
        ConfigStore.setToken(token)

        ARouter.getInstance().build("/widget/activity/WiEditActivity")
            .with(bundleOf("id" to 401L, "widget_type" to 0, "fromType" to 1)).navigation(app)
        val editor = Robolectric.buildActivity(WiEditActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        val rows = editor.findViewById<ViewGroup>(R.id.recycler_view)!!
        idleUntil("the city row") { all(rows, TextView::class.java).any { it.text == "北京" } }

        all(rows, TextView::class.java).first { it.text == "北京" }.performClick()
        idleUntil("the city sheet") { editor.supportFragmentManager.fragments.any { it is WiCitySearchFragment && it.view != null } }
        val sheet = editor.supportFragmentManager.fragments.first { it is WiCitySearchFragment } as WiCitySearchFragment
        all(sheet.requireView(), EditText::class.java).first().setText("上海")
        val results = sheet.requireView().findViewById<RecyclerView>(R.id.pjhmx)!!
        idleUntil("the search result") { (results.adapter?.itemCount ?: 0) > 0 && results.childCount > 0 }
        results.getChildAt(0).performClick()
        idleUntil("the chosen city in its row") { all(rows, TextView::class.java).any { it.text.contains("上海") } }

        editor.findViewById<View>(R.id.tv_save)!!.performClick()
        val user = GatewayStandIn.user(token)!!
        idleUntil("the save at the gateway") { user.widgets.isNotEmpty() }
        val saved = user.widgets.single().get("saveComponent").asString
        assertTrue(saved, saved.contains("上海"))
        assertTrue(saved, saved.contains("weatherdays"))
    }
}
