/*
 * Asks home-screen widgets to refresh. loadAndUpdate fetches the stored widget records, and
 * updateAll walks them in order. For each record with an id, sendUpdateBroadcast sends an explicit
 * broadcast to the provider class that matches its size code.
 */
package app.settings

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import environment.AppEnvironment
import service.AppServices as WidgetDbHelper
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider22
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider42
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider44
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import io.reactivex.rxjava3.functions.Consumer

object WidgetUpdater {

    fun updateAll(list: List<WidgetDBBean>) {
        // An empty list sends nothing.
        if (list.isNotEmpty()) {
            // On the JVM both list types are java.util.List, so this cast succeeds for any list,
            // and the list is only read.
            val beans = list as MutableList<WidgetDBBean>
            beans.forEachIndexed { index, bean ->
                sendUpdateBroadcast(beans, index, bean, AppEnvironment.appContext())
            }
        }
    }

    fun sendUpdateBroadcast(
        dbList: MutableList<WidgetDBBean>,
        index: Int,
        newBean: WidgetDBBean,
        context: Context
    ) {
        // -1 marks a record with no placed widget, so that record is skipped. The id is read from
        // dbList[index] and the size from newBean, and updateAll passes the same record for both.
        if (dbList[index].appWidgetId != -1) { // 发送广播更新
            // Size codes 0, 1 and 2 select the three providers, and any other code sends nothing.
            when (newBean.size) {
                0 -> {
                    // Because the intent names the provider class, only that provider receives the
                    // custom action, with the widget id in the standard extra.
                    val intent = Intent(context, WiWidgetProvider22::class.java)
                    intent.action = "com.talnovex.widget_update"
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, dbList[index].appWidgetId)
                    context.sendBroadcast(intent)
                }
                1 -> {
                    val intent = Intent(context, WiWidgetProvider42::class.java)
                    intent.action = "com.talnovex.widget_update"
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, dbList[index].appWidgetId)
                    context.sendBroadcast(intent)
                }
                2 -> {
                    val intent = Intent(context, WiWidgetProvider44::class.java)
                    intent.action = "com.talnovex.widget_update"
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, dbList[index].appWidgetId)
                    context.sendBroadcast(intent)
                }
            }
        }
    }

    fun loadAndUpdate() {
        // If allWidgets is null, the safe calls skip everything and nothing refreshes. Otherwise
        // subscribe() starts the query, and updateAll runs with the success value.
        WidgetDbHelper.getInstance(AppEnvironment.appContext())
            .allWidgets
            ?.doOnSuccess(Consumer { list -> updateAll(list) })
            ?.subscribe()
    }

}
