package app.editor

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import app.service.WidgetDbHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.activity.WiEditActivity
import com.talnovex.androidacts.implement_module_widget.widget.views.WiColorView
import config.ConfigStore
import gateway.GatewayStandIn
import http.HttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 11: a widget from the gallery opens in the editor; title and colour change the preview; save stores it at the gateway and locally. */
@RunWith(RobolectricTestRunner::class)
class WidgetEditorTest {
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
    fun editTitleAndColourThenSave() {
        val app = RuntimeEnvironment.getApplication()
        ConfigStore.setDeviceId("editor-device")
        val token = HttpClient.postJson("/open/common/user/deviceLogin").toObservableResponse<JsonObject>(JsonObject::class.java)
            .blockingFirst().get("token").asString
        ConfigStore.setToken(token)

        ARouter.getInstance().build("/widget/activity/WiEditActivity")
            .with(bundleOf("id" to 101L, "widget_type" to 0, "fromType" to 1)).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val editor = Robolectric.buildActivity(WiEditActivity::class.java, intent).setup().visible().get()
        val rows = editor.findViewById<ViewGroup>(R.id.recycler_view)!!
        val preview = editor.findViewById<View>(R.id.view_pager)!!
        idleUntil("the edit rows") { all(rows, EditText::class.java).isNotEmpty() && all(preview, TextView::class.java).isNotEmpty() }

        all(rows, EditText::class.java).first().setText("我的时钟")
        all(rows, WiColorView::class.java).last().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the preview shows the picked colour",
            all(preview, TextView::class.java).any { it.currentTextColor == Color.RED })

        editor.findViewById<View>(R.id.tv_save)!!.performClick()
        val user = GatewayStandIn.user(token)!!
        idleUntil("the save at the gateway") { user.widgets.isNotEmpty() && editor.isFinishing }
        val saved = user.widgets.single()
        assertEquals("101", saved.get("componentId").asString)
        assertTrue(saved.get("saveComponent").asString.contains("我的时钟"))
        idleUntil("the local row") { !WidgetDbHelper.getInstance(app).getWidgetsByTimeStamp(saved.get("saveTime").asLong).isNullOrEmpty() }
        val row = WidgetDbHelper.getInstance(app).getWidgetsByTimeStamp(saved.get("saveTime").asLong)!!.single()
        assertEquals("我的时钟", row.title)
        assertEquals("#FF0000", row.titleColor)
    }
}
