package com.talnovex.androidacts.implement_module_widget.widget.appwidget.widgets

import android.content.Context
import service.AppServices as WidgetDbHelper
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditToDoInfo
import com.talnovex.androidacts.implement_module_widget.widget.service.WiToDo230RemoteService

/** The 220/230 to-do widget: the same list, served by WiToDo230RemoteService in the title colour. */
class WiToDo230Widget(appWidgetId: Int, context: Context?, rootLayout: Int, widgetType: Int, dbHelper: WidgetDbHelper?) :
    WiToDoWidget(appWidgetId, context, rootLayout, widgetType, dbHelper) {

    override fun listService(): Class<*> = WiToDo230RemoteService::class.java

    override fun offerList(list: MutableList<WiEditToDoInfo>) {
        WiToDo230RemoteService.service.setTodoList(list)
        WiToDo230RemoteService.service.markNeedsRefresh()
    }
}
