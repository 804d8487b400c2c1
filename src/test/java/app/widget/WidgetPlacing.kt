package app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.service.WidgetDbHelper
import callback.WidgetListCallback
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.service.WidgetService
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Saves a widget the way the editor saves it, and puts it on the home screen the way the launcher does. */
object WidgetPlacing {
    val app: Context get() = RuntimeEnvironment.getApplication()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The widget database outlives each test's application (a static instance): each test starts empty. */
    fun clear() = WidgetDbHelper.getInstance(app).clearAll()

    fun save(info: WiEditUpInfo): WidgetDBBean {
        var saved: WidgetDBBean? = null
        WidgetDbHelper.getInstance(app).insertWidgetFromEdit(info, object : WidgetListCallback {
            override fun onBean(bean: WidgetDBBean?) {
                saved = bean
            }
        })
        val end = System.currentTimeMillis() + 10_000
        while (saved == null && System.currentTimeMillis() < end) {
            idle(); Thread.sleep(10)
        }
        return saved ?: error("the widget was not saved")
    }

    /** A launcher widget of this provider; the config screen then starts WidgetService for it. */
    fun place(provider: Class<out AppWidgetProvider>, layout: Int, bean: WidgetDBBean): Int {
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(provider, layout)
        val intent = Intent(app, WidgetService::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
            .putExtra("defaultLayout", layout)
            .putExtra("INSTALL_TIME_STAMP", bean.timeStamp)
            .putExtra("WIDGET_TYPE", bean.type)
        Robolectric.buildService(WidgetService::class.java, intent).create().startCommand(0, 1)
        idle()
        return id
    }

    fun saved(appWidgetId: Int): WidgetDBBean? = WidgetDbHelper.getInstance(app).getBeanByAppWidgetId(appWidgetId)
}
