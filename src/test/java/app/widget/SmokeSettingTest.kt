package app.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.battery.BizSettings
import app.main.Jobs
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.activity.WiSmokeSettingActivity
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider22
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The quit-smoking screen counts a tap, keeps the day's totals and asks the widgets of its component to redraw. */
@RunWith(RobolectricTestRunner::class)
class SmokeSettingTest {
    @Test
    fun tapCountsACigaretteAndRedrawsTheWidget() {
        WidgetPlacing.clear()
        val bean = WidgetPlacing.save(WiEditUpInfo().apply { type = 138; size = 0; timeStamp = 1_700_000_000_006; componentId = 36 })
        val id = WidgetPlacing.place(WiWidgetProvider22::class.java, R.layout.wi_widget_base_provider_22, bean)
        val before = BizSettings.smokeCount.ifBlank { "0" }.toInt()

        // as the loop row of the editor opens it
        val activity = Robolectric.buildActivity(WiSmokeSettingActivity::class.java,
            Intent(WidgetPlacing.app, WiSmokeSettingActivity::class.java).putExtra("componentId", 36L)).setup().get()
        activity.findViewById<android.view.View>(R.id.layoutSmoke)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))

        assertEquals("${before + 1}", BizSettings.smokeCount)
        assertTrue(activity.findViewById<TextView>(R.id.tvSmokeCount)!!.text.startsWith("${before + 1}"))
        val sent = shadowOf(WidgetPlacing.app as Application).broadcastIntents
        Jobs.runUntil("the widget is asked to redraw") { sent.isNotEmpty() }
        val update = sent.last()
        assertEquals("com.talnovex.widget_update", update.action)
        assertEquals(id, update.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
    }

    @Test
    fun theSettingsRefuseAnEmptyPriceAndKeepAValidOne() {
        val activity = Robolectric.buildActivity(WiSmokeSettingActivity::class.java,
            Intent(WidgetPlacing.app, WiSmokeSettingActivity::class.java).putExtra("componentId", 36L)).setup().get()
        activity.findViewById<ViewGroup>(R.id.titleBar)!!.getChildAt(2).performClick()     // the title bar's right: settings
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment
        val form = dialog.requireView()
        val name = BizSettings.smokeName
        form.findViewById<EditText>(R.id.pjhmx)!!.setText("黄鹤楼")
        form.findViewById<EditText>(R.id.xj3j3P)!!.setText("")
        form.findViewById<EditText>(R.id.P3Qpmx)!!.setText("10")
        form.findViewById<View>(R.id.xhxQQp0mmh)!!.performClick()
        assertEquals(name, BizSettings.smokeName)
        assertTrue(dialog.isAdded)

        form.findViewById<EditText>(R.id.xj3j3P)!!.setText("20")
        form.findViewById<View>(R.id.xhxQQp0mmh)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("黄鹤楼" to "20", BizSettings.smokeName to BizSettings.smokeMoney)
        assertFalse(dialog.isAdded)
        BizSettings.smokeName = name
    }
}
