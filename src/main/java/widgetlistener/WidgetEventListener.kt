package widgetlistener

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * The AppWidgetProvider events, as the three providers (WiWidgetProvider22/42/44) forward them:
 * each passes its own provider layout (id) and size index (widgetType 0, 1, 2) with the broadcast.
 */
interface WidgetEventListener {
    fun onReceive(context: Context?, intent: Intent?, id: Int, widgetType: Int)
    fun onEnabled(context: Context?)
    fun onDisabled(context: Context?)
    fun onUpdate(context: Context?, appWidgetIds: IntArray?)
    fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?)
    fun onSizeChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?, minWidth: Int, minHeight: Int)
    fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?)
}
