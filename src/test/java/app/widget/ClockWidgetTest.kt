package app.widget

import android.appwidget.AppWidgetManager
import android.graphics.Color
import android.widget.TextView
import app.service.WidgetDbHelper
import app.settings.AlarmHelper
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider22
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A placed clock widget is drawn from its saved entry and redrawn when the entry changes. */
@RunWith(RobolectricTestRunner::class)
class ClockWidgetTest {
    @Test
    fun placedClockDrawsItsSavedColourAndRedrawsOnUpdate() {
        WidgetPlacing.clear()
        val bean = WidgetPlacing.save(WiEditUpInfo().apply {
            type = 160; size = 0; timeStamp = 1_700_000_000_001; componentId = 31; titleColor = "#FF0000"
        })
        val id = WidgetPlacing.place(WiWidgetProvider22::class.java, R.layout.wi_widget_base_provider_22, bean)
        val manager = shadowOf(AppWidgetManager.getInstance(WidgetPlacing.app))
        assertEquals(id, WidgetPlacing.saved(id)?.appWidgetId)
        assertEquals(Color.RED, manager.getViewFor(id).findViewById<TextView>(R.id.tv_hour)!!.currentTextColor)

        val changed = WidgetPlacing.saved(id)!!.apply { titleColor = "#0000FF" }
        WidgetDbHelper.getInstance(WidgetPlacing.app).updateWidgetBean(changed)
        AlarmHelper.updateAlarm(WidgetPlacing.app, changed.timeStamp, changed.componentId, changed.type, 2)
        WidgetPlacing.idle()
        assertEquals(Color.BLUE, manager.getViewFor(id).findViewById<TextView>(R.id.tv_hour)!!.currentTextColor)
    }
}
