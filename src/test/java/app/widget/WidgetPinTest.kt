package app.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider42
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.service.WidgetService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher's "widget added" broadcast binds the saved widget to the new appWidgetId and draws it. */
@RunWith(RobolectricTestRunner::class)
class WidgetPinTest {
    @Test
    fun addBroadcastPlacesTheSavedWidget() {
        WidgetPlacing.clear()
        val app = WidgetPlacing.app as Application
        val bean = WidgetPlacing.save(WiEditUpInfo().apply {
            type = 161; size = 1; timeStamp = 1_700_000_000_003; componentId = 33; titleColor = "#00FF00"
        })
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WiWidgetProvider42::class.java, R.layout.wi_widget_base_provider_42)
        // delivered to the one provider it names, as the system does with an explicit broadcast
        WiWidgetProvider42().onReceive(app, Intent(app, WiWidgetProvider42::class.java).setAction("com.talnovex.widget_add")
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
            .putExtra("INSTALL_TIME_STAMP", bean.timeStamp)
            .putExtra("WIDGET_TYPE", bean.type))
        WidgetPlacing.idle()

        val started = shadowOf(app).nextStartedService
        assertEquals(WidgetService::class.java.name, started.component?.className)
        Robolectric.buildService(WidgetService::class.java, started).create().startCommand(0, 1)
        WidgetPlacing.idle()

        val placed = WidgetPlacing.saved(id)!!
        assertEquals(bean.timeStamp, placed.timeStamp)
        assertEquals(1, placed.size)
        val view = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id)
        assertEquals(1, view.findViewById<android.view.ViewGroup>(R.id.default_main)!!.childCount)
    }
}
