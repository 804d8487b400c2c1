package com.talnovex.androidacts.implement_module_widget.widget.appwidget.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.base.BaseWidgetProvider
import app.widget3.WidgetLayout
import service.AppServices as WidgetDbHelper
import com.blankj.utilcode.util.GsonUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider22
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditToDoInfo
import com.talnovex.androidacts.implement_module_widget.widget.service.WiToDoRemoteService
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean

/**
 * The to-do list widget (types 122, 123, 124, 179): its title and a list served by
 * WiToDoRemoteService from the saved to-do JSON.
 */
open class WiToDoWidget(appWidgetId: Int, context: Context?, rootLayout: Int, widgetType: Int, dbHelper: WidgetDbHelper?) :
    BaseWidgetProvider(appWidgetId, context, rootLayout, widgetType, dbHelper) {

    override fun getLayoutId(): Int = R.layout.wi_widget_todo

    protected open fun listService(): Class<*> = WiToDoRemoteService::class.java

    protected open fun offerList(list: MutableList<WiEditToDoInfo>) {
        WiToDoRemoteService.service.setTodoList(list)
        WiToDoRemoteService.service.markNeedsRefresh()
    }

    override fun updateWidget(context: Context?, appWidgetManager: AppWidgetManager?, data: WidgetDBBean?, id: Int) =
        refreshSchedule(data, id)

    fun refreshSchedule(bean: WidgetDBBean?, layoutId: Int) {
        val ctx = getContext() ?: return
        if (bean == null) return
        val root = RemoteViews(ctx.packageName, layoutId)
        root.removeAllViews(R.id.default_main)
        val views = RemoteViews(ctx.packageName, getLayoutId())
        views.setTextViewText(R.id.title, bean.title)
        val intent = Intent(ctx, listService())
            .putExtra("DB_DATA", bean.toDoJson)
            .putExtra("widgetType", bean.type)
            .putExtra("titleColor", bean.titleColor ?: "#333333")
        // one adapter per widget: the platform caches factories by the intent's data
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME) + appWidgetId)
        views.setRemoteAdapter(R.id.list_view, intent)
        // a row's tap: its fill-in intent (the row's position) is merged into this template, so it stays mutable
        val click = Intent(ctx, WiWidgetProvider22::class.java)
            .setAction(WidgetLayout.WidgetActions.CLICK_TODO_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        views.setPendingIntentTemplate(R.id.list_view,
            PendingIntent.getBroadcast(ctx, requestCode, click, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE))
        offerList(toDoList(bean))
        root.addView(R.id.default_main, views)
        val manager = AppWidgetManager.getInstance(ctx)
        manager.updateAppWidget(appWidgetId, root)
        manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_view)
    }

    /** A tapped row flips between done and not done; the list is saved and redrawn. */
    override fun onReceive(context: Context?, intent: Intent?, appWidgetId: Int?) {
        if (intent?.action != WidgetLayout.WidgetActions.CLICK_TODO_UPDATE) return
        val bean = getDbHelper()?.getBeanByAppWidgetId(getAppWidgetId()) ?: return
        val list = toDoList(bean)
        val item = list[intent.getIntExtra(WidgetLayout.WidgetActions.CLICK_TODO_ITEM_EXTRA, 0)]
        item.isChecked = if (item.isDone) "0" else "1"
        bean.toDoJson = GsonUtils.toJson(list)
        getDbHelper()?.updateBean(bean)
        refreshSchedule(bean, getRootLayout()!!)
    }

    /** The widget's saved to-do rows. */
    private fun toDoList(bean: WidgetDBBean): MutableList<WiEditToDoInfo> =
        GsonUtils.fromJson(bean.toDoJson ?: "[]", WiToDoRemoteService.TodoViewsFactory.TodoListTypeToken().type)
}
