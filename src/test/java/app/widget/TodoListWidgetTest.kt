package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import app.widget3.WidgetLayout
import com.blankj.utilcode.util.GsonUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider42
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditToDoInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.service.WiToDoRemoteService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A placed to-do widget shows its title, its list service serves the saved items, and a tapped row flips. */
@RunWith(RobolectricTestRunner::class)
class TodoListWidgetTest {
    @Test
    fun placedTodoWidgetListsItsItems() {
        WidgetPlacing.clear()
        val bean = WidgetPlacing.save(WiEditUpInfo().apply {
            type = 122; size = 1; timeStamp = 1_700_000_000_004; componentId = 34; title = "Today"
            todoList = mutableListOf(
                WiEditToDoInfo().apply { name = "milk"; content = "2L"; isChecked = "1" },
                WiEditToDoInfo().apply { name = "bread"; content = "rye" })
        })
        val id = WidgetPlacing.place(WiWidgetProvider42::class.java, R.layout.wi_widget_base_provider_42, bean)
        val view = shadowOf(AppWidgetManager.getInstance(WidgetPlacing.app)).getViewFor(id)
        assertEquals("Today", view.findViewById<TextView>(R.id.title)!!.text.toString())

        val saved = WidgetPlacing.saved(id)!!
        val service = Robolectric.buildService(WiToDoRemoteService::class.java).create().get()
        val factory = service.onGetViewFactory(Intent(WidgetPlacing.app, WiToDoRemoteService::class.java)
            .putExtra("DB_DATA", saved.toDoJson).putExtra("widgetType", saved.type))
        factory.onCreate()
        assertEquals(2, factory.count)
        val row = factory.getViewAt(1).apply(WidgetPlacing.app, FrameLayout(WidgetPlacing.app))
        assertEquals("bread", row.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("rye", row.findViewById<TextView>(R.id.sub_title)!!.text.toString())
    }

    @Test
    fun tappedRowFlipsBetweenDoneAndNotDone() {
        WidgetPlacing.clear()
        val bean = WidgetPlacing.save(WiEditUpInfo().apply {
            type = 122; size = 1; timeStamp = 1_700_000_000_005; componentId = 35; title = "Today"
            todoList = mutableListOf(WiEditToDoInfo().apply { name = "milk"; isChecked = "1" }, WiEditToDoInfo().apply { name = "bread" })
        })
        val id = WidgetPlacing.place(WiWidgetProvider42::class.java, R.layout.wi_widget_base_provider_42, bean)
        val factory = Robolectric.buildService(WiToDoRemoteService::class.java).create().get().onGetViewFactory(
            Intent().putExtra("DB_DATA", WidgetPlacing.saved(id)!!.toDoJson).putExtra("widgetType", 122)).apply { onCreate() }
        // the launcher merges the tapped row's fill-in intent (its position under the factory's key) into the list's template
        val template = shadowOf(AppWidgetManager.getInstance(WidgetPlacing.app)).getViewFor(id).findViewById<ListView>(R.id.list_view)!!.tag as PendingIntent
        template.send(WidgetPlacing.app, 0, Intent().putExtra(WidgetLayout.WidgetActions.CLICK_TODO_ITEM_EXTRA, 0))
        WidgetPlacing.idle()

        val saved: List<WiEditToDoInfo> = GsonUtils.fromJson(WidgetPlacing.saved(id)!!.toDoJson, WiToDoRemoteService.TodoViewsFactory.TodoListTypeToken().type)
        assertFalse(saved[0].isDone)
        factory.onDataSetChanged()
        val row = factory.getViewAt(0).apply(WidgetPlacing.app, FrameLayout(WidgetPlacing.app))
        assertEquals(WidgetPlacing.app.getColor(R.color.wi_333333), row.findViewById<TextView>(R.id.title)!!.currentTextColor)
    }
}
