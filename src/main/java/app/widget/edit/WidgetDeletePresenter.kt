/*
 * Deletes saved widget components and lists recent ones. requestListByTime sends a delete request
 * to the server without waiting for it. It then broadcasts a delete action to the size-matching
 * provider for each stored widget from that timestamp whose appWidgetId is not -1. Finally it
 * removes those rows from the local store. setItemChecked reads recent widgets and shows them as
 * list items.
 */
package app.widget.edit

import mvp.BasePresenter
import android.content.Intent
import service.AppServices as WidgetDbHelper
import app.service.WidgetListConverter
import com.rxjava.rxlife.RxLife
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider22
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider42
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider44
import javax.inject.Inject
import http.HttpClient
import ui.contract.MyListContract

class WidgetDeletePresenter @Inject constructor() : BasePresenter<MyListContract.MyListView>(), MyListContract.MyListPresenter {

    override fun requestListByTime(id: Long?, timeStamp: Long?) {
        val json = "{componentId: " + id + ",saveTime: " + timeStamp + " }"
        // The server call is fire-and-forget: both results are ignored and the local work below
        // runs at once.
        HttpClient.postJson("open/widget/component/delete")
            .addAll(json)
            .asClass(String::class.java)
            .to(RxLife.to(view.bindLifecycleOwner()))
            .subscribe({ }, { })

        val dbHelper = WidgetDbHelper.getInstance(view.myContext)
        // timeStamp must be non-null here, because a null throws before any broadcast or local
        // delete.
        var widgets = dbHelper.queryWidgetsSince(timeStamp!!)
        // The result is copied to a mutable list, and a null result stays null and skips the loop.
        widgets = widgets?.let { it.toMutableList() }
        if (widgets != null && !widgets.isEmpty()) {
            val count = widgets.size
            for (i in 0 until count) {
                // Rows with appWidgetId -1 are skipped, and sizes other than 0, 1 or 2 match no
                // branch and send nothing.
                if (widgets[i].appWidgetId != -1) {
                    // size code: 0 -> 2x2, 1 -> 4x2, 2 -> 4x4
                    when (widgets[i].size) {
                        0 -> {
                            // Each broadcast targets the provider class for that size and carries
                            // the id and size as extras.
                            val intent = Intent(view.myContext, WiWidgetProvider22::class.java)
                            intent.action = "com.talnovex.widget_delete"
                            intent.putExtra("appWidgetId", widgets[i].appWidgetId)
                            intent.putExtra("type_size", widgets[i].size)
                            view.myContext.sendBroadcast(intent)
                        }
                        1 -> {
                            val intent = Intent(view.myContext, WiWidgetProvider42::class.java)
                            intent.action = "com.talnovex.widget_delete"
                            intent.putExtra("appWidgetId", widgets[i].appWidgetId)
                            intent.putExtra("type_size", widgets[i].size)
                            view.myContext.sendBroadcast(intent)
                        }
                        2 -> {
                            val intent = Intent(view.myContext, WiWidgetProvider44::class.java)
                            intent.action = "com.talnovex.widget_delete"
                            intent.putExtra("appWidgetId", widgets[i].appWidgetId)
                            intent.putExtra("type_size", widgets[i].size)
                            view.myContext.sendBroadcast(intent)
                        }
                    }
                }
            }
        }
        // This runs whether or not any widget was found, after all broadcasts have been sent.
        WidgetDbHelper.getInstance(view.myContext).deleteWidgetByTimeStamp(timeStamp)
    }

    override fun setItemChecked(num: Int, bool: Boolean) {
        // If getRecentWidgets returns null, nothing is subscribed and the view is not updated.
        // Otherwise subscribing runs the query and passes num, bool and the widgets to
        // WidgetListConverter.
        val single = WidgetDbHelper.getInstance(view.myContext).getRecentWidgets(num)
            ?.doOnSuccess { widgets ->
                view.showList(WidgetListConverter.buildItems(view.myContext, num, bool, widgets))
            }
        single?.subscribe()
    }
}
