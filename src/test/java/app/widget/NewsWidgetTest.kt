package app.widget

import android.app.AlarmManager
import android.content.Context
import app.main.Jobs
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider42
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.service.WiAlarmService
import com.talnovex.androidacts.implement_module_widget.widget.service.WiBaseService
import gateway.GatewayStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The news widget's half-hourly alarm fetches the hot-search list from the gateway and redraws with it. */
@RunWith(RobolectricTestRunner::class)
class NewsWidgetTest {
    @Test
    fun alarmFetchesTheHotSearchList() {
        GatewayStandIn.start()
        WidgetPlacing.clear()
        val bean = WidgetPlacing.save(WiEditUpInfo().apply { type = 132; size = 1; timeStamp = 1_700_000_000_008; componentId = 38 })
        val id = WidgetPlacing.place(WiWidgetProvider42::class.java, R.layout.wi_widget_base_provider_42, bean)
        val widget = WiBaseService.widgetMap!![id] as ZixunWidget

        val alarms = shadowOf(WidgetPlacing.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent }.last { it.component?.className == WiAlarmService::class.java.name }
        Robolectric.buildService(WiAlarmService::class.java, alarm).create().startCommand(0, 1)

        Jobs.runUntil("the news list is drawn") { widget.holder?.binding?.titleView?.text?.toString() == "热搜榜" }
        assertEquals("08:00更新", widget.holder!!.binding!!.timeView.text.toString())
    }
}
