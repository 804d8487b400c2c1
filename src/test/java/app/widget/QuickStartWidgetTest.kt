package app.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.ViewGroup
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider42
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAppItemInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tap on a slot of a placed quick-start widget starts the app chosen for that slot. */
@RunWith(RobolectricTestRunner::class)
class QuickStartWidgetTest {
    @Test
    fun slotTapStartsItsApp() {
        WidgetPlacing.clear()
        val apps = listOf("com.example.notes", "com.example.music")
        apps.forEach { app ->
            val main = ComponentName(app, "$app.Main")
            shadowOf(WidgetPlacing.app.packageManager).addActivityIfNotPresent(main)
            shadowOf(WidgetPlacing.app.packageManager).addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val bean = WidgetPlacing.save(WiEditUpInfo().apply {
            type = 129; size = 1; timeStamp = 1_700_000_000_129; componentId = 129
            appList = apps.map { WiAppItemInfo().apply { packageName = it; appName = it } }.toMutableList()
        })
        val id = WidgetPlacing.place(WiWidgetProvider42::class.java, R.layout.wi_widget_base_provider_42, bean)

        shadowOf(AppWidgetManager.getInstance(WidgetPlacing.app)).getViewFor(id).findViewById<ViewGroup>(R.id.row1)!!.getChildAt(1).performClick()
        WidgetPlacing.idle()

        assertEquals("com.example.music", shadowOf(WidgetPlacing.app as Application).nextStartedActivity?.component?.packageName)
    }
}
