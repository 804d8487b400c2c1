package com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.widget2.WidgetProvider

/**
 * One home-screen widget size: the provider layout (wi_widget_base_provider_22/42/44) and its size
 * index (0, 1, 2). Every event goes to the shared WidgetProvider delegate.
 */
abstract class WiWidgetProvider(private val layoutId: Int, private val size: Int, private val updateAction: String) :
    AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        WidgetProvider.instance.onReceive(context, intent, layoutId, size)
        // AlarmHelper.updateAlarm asks each size to redraw its placed widgets
        if (intent.action == updateAction) {
            val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, javaClass))
            WidgetProvider.instance.onUpdate(context, ids)
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        WidgetProvider.instance.onUpdate(context, appWidgetIds)
    }

    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        WidgetProvider.instance.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onEnabled(context: Context?) = WidgetProvider.instance.onEnabled(context)

    override fun onDisabled(context: Context?) = WidgetProvider.instance.onDisabled(context)

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) =
        WidgetProvider.instance.onRestored(context, oldWidgetIds, newWidgetIds)
}
