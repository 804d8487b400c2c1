package app.widget

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import app.main.Jobs
import app.widget3.WidgetLayout
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiWeatherHolder
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider42
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditToDoInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditWeatherInfo
import com.talnovex.androidacts.implement_module_widget.widget.service.WiAlarmService
import com.talnovex.androidacts.implement_module_widget.widget.service.WiBaseService
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import gateway.GatewayStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A placed widget of every other kind is drawn from its saved entry by its own renderer. */
@RunWith(RobolectricTestRunner::class)
class EveryKindTest {
    /** The kinds the editor's preview holder draws (quick start, notes, amulets, smoke, panels, weather); the weather is the gateway's for the widget's city. */
    @Test
    fun previewKindsDrawTheirPlacedWidget() {
        GatewayStandIn.start()
        WidgetPlacing.clear()
        val types = listOf(128, 129, 130, 142, 143, 145, 158, 172, 173, 175, 176, 177, 178, 200, 290, 300, 320)
        val ids = types.associateWith { type ->
            WidgetPlacing.place(WiWidgetProvider42::class.java, R.layout.wi_widget_base_provider_42, WidgetPlacing.save(WiEditUpInfo().apply {
                this.type = type; size = 1; timeStamp = 1_700_000_200_000L + type; componentId = type.toLong(); title = "t$type"
                weatherInfo = WiEditWeatherInfo().apply { cityName = "上海"; location = "121.47,31.23" }
            }))
        }
        val manager = shadowOf(AppWidgetManager.getInstance(WidgetPlacing.app))
        assertEquals(emptyList<Int>(), types.filter { manager.getViewFor(ids[it]!!).findViewById<ImageView>(R.id.image)?.drawable == null })
        val weather = { ((WiBaseService.widgetMap!![ids[320]!!] as PreviewWidget).holder as WiWeatherHolder).binding!! }
        Jobs.runUntil("the city's weather") { weather().tvWeaContent.text.toString() == "晴" }
        assertEquals("上海", weather().tvAddress.text.toString())
    }

    @Test
    fun eachRendererDrawsItsPlacedWidget() {
        WidgetPlacing.clear()
        // one type per renderer: clock 2, to-do 230, anniversary 1-3, images, fan, plate, air-con, decision, battery,
        // migrant worker, worker, news
        val types = listOf(119, 220, 125, 152, 155, 114, 149, 151, 106, 101, 105, 108, 240, 139, 138, 132)
        val manager = shadowOf(AppWidgetManager.getInstance(WidgetPlacing.app))
        val undrawn = types.filter { type ->
            val bean = WidgetPlacing.save(WiEditUpInfo().apply {
                this.type = type; size = 1; timeStamp = 1_700_000_100_000L + type; componentId = type.toLong(); title = "t$type"
                todoList = mutableListOf(WiEditToDoInfo().apply { name = "n$type" })
            })
            try {
                val id = WidgetPlacing.place(WiWidgetProvider42::class.java, R.layout.wi_widget_base_provider_42, bean)
                manager.getViewFor(id).findViewById<ViewGroup>(R.id.default_main)!!.childCount != 1
            } catch (e: RuntimeException) {
                System.err.println("type $type: $e"); e.printStackTrace(); true
            }
        }
        assertEquals(emptyList<Int>(), undrawn)
        // the anniversary 3 widget's midnight alarm carries the action the alarm service redraws it on
        val alarms = shadowOf(WidgetPlacing.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.map { shadowOf(it.operation).savedIntent }
        assertEquals(WidgetLayout.WidgetActions.ALARM_UPDATE_BY_DAY_2, alarms.last { it.getParcelableExtra<WidgetDBBean>("DB_DATA")?.type == 152 }.action)
    }

    @Test
    fun anniversary2MidnightAlarmRedrawsItsWidget() {
        WidgetPlacing.clear()
        val bean = WidgetPlacing.save(WiEditUpInfo().apply { type = 155; size = 1; timeStamp = 1_700_000_200_155; componentId = 155; title = "t155" })
        val id = WidgetPlacing.place(WiWidgetProvider42::class.java, R.layout.wi_widget_base_provider_42, bean)
        val drawn = { shadowOf(AppWidgetManager.getInstance(WidgetPlacing.app)).getViewFor(id).findViewById<ViewGroup>(R.id.default_main)!!.getChildAt(0) }
        val before = drawn()
        val alarm = shadowOf(WidgetPlacing.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent }.last { it.getParcelableExtra<WidgetDBBean>("DB_DATA")?.appWidgetId == id }
        assertEquals(WidgetLayout.WidgetActions.ALARM_UPDATE_BY_DAY_3, alarm.action)
        Robolectric.buildService(WiAlarmService::class.java, alarm).create().startCommand(0, 1)
        assertNotSame(before, drawn())
    }
}
