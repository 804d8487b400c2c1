package app.settings

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import android.os.Bundle
import app.widget3.WidgetLayout
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.service.WiAlarmService

/**
 * PendingIntent flags and the click intents of the home-screen widgets (the callers name these
 * several ways; all names are here). A widget's click is bound to its root, R.id.default_main.
 */
object AlarmHelper {
    /** FLAG_UPDATE_CURRENT, and FLAG_IMMUTABLE where the platform has it (API 23+). */
    @JvmStatic
    fun getFlags(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        else PendingIntent.FLAG_UPDATE_CURRENT

    @JvmStatic fun pendingIntentFlags(): Int = getFlags()

    /** A click on the widget opens the app with the widget's time stamp and component id. */
    @JvmStatic
    fun setAlarm(context: Context, views: RemoteViews?, requestCode: Int, timeStamp: Any?, componentId: Any?) =
        bindLaunch(context, views, requestCode, Bundle().apply {
            putString(WidgetLayout.WidgetExtras.TIME_STAMP, timeStamp?.toString())
            putString(WidgetLayout.WidgetExtras.COMPONENT_ID, componentId?.toString())
        })

    @JvmStatic fun scheduleUpdate(context: Context, views: RemoteViews?, requestCode: Int, timeStamp: Any?, componentId: Any?) =
        setAlarm(context, views, requestCode, timeStamp, componentId)

    @JvmStatic fun bindAlarm(context: Context, views: RemoteViews?, requestCode: Int, timeStamp: Any?, componentId: Any?) =
        setAlarm(context, views, requestCode, timeStamp, componentId)

    @JvmStatic fun bindComponentClick(context: Context, views: RemoteViews?, requestCode: Int, timeStamp: Any?, componentId: Any?) =
        setAlarm(context, views, requestCode, timeStamp, componentId)

    /** A click on an empty widget opens the app with the widget's type and id. */
    @JvmStatic
    fun scheduleWidgetUpdate(context: Context, views: RemoteViews?, requestCode: Int, widgetType: Int, widgetId: Int) =
        bindLaunch(context, views, requestCode, Bundle().apply {
            putInt(WidgetLayout.WidgetExtras.WIDGET_TYPE, widgetType)
            putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        })

    /** A click on the widget opens the url. */
    @JvmStatic
    fun bindUrlClick(context: Context, views: RemoteViews?, requestCode: Int, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        views?.setOnClickPendingIntent(R.id.default_main, PendingIntent.getActivity(context, requestCode, intent, getFlags()))
    }

    /** Asks the widget providers to redraw the widgets of this component. */
    @JvmStatic
    fun updateAlarm(context: Context, timeStamp: Any?, componentId: Any?, widgetType: Int, fromType: Int) {
        val actions = WidgetLayout.ProviderActions
        for (action in listOf(actions.PROVIDER_22_UPDATE, actions.PROVIDER_42_UPDATE, actions.PROVIDER_44_UPDATE)) {
            context.sendBroadcast(
                Intent(action).setPackage(context.packageName)
                    .putExtra(WidgetLayout.WidgetExtras.TIME_STAMP, timeStamp?.toString())
                    .putExtra(WidgetLayout.WidgetExtras.COMPONENT_ID, componentId?.toString())
                    .putExtra(WidgetLayout.WidgetExtras.WIDGET_TYPE, widgetType)
                    .putExtra(WidgetLayout.WidgetExtras.FROM_TYPE, fromType)
            )
        }
    }

    /**
     * The WiAlarmService intent a widget's alarm fires with [action] under [requestCode]: a
     * foreground-service one from API 26, a plain service one before.
     */
    @JvmStatic
    fun alarmServiceIntent(context: Context?, requestCode: Int, action: String): PendingIntent {
        val intent = Intent(context, WiAlarmService::class.java).setAction(action)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) PendingIntent.getForegroundService(context, requestCode, intent, getFlags())
        else PendingIntent.getService(context, requestCode, intent, getFlags())
    }

    private fun bindLaunch(context: Context, views: RemoteViews?, requestCode: Int, extras: Bundle) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(extras)
        views?.setOnClickPendingIntent(R.id.default_main, PendingIntent.getActivity(context, requestCode, intent, getFlags()))
    }
}

/** The same flags and click binders under the names the widget classes use. */
object PendingIntentFlags {
    @JvmField val AlarmHelper = app.settings.AlarmHelper

    @JvmStatic fun getFlags(): Int = AlarmHelper.getFlags()
    @JvmStatic fun flags(): Int = AlarmHelper.getFlags()
    @JvmStatic fun pendingFlags(): Int = AlarmHelper.getFlags()
    @JvmStatic fun getPendingFlag(): Int = AlarmHelper.getFlags()
    @JvmStatic fun defaultFlags(): Int = AlarmHelper.getFlags()

    @JvmStatic fun setWidgetUpdate(context: Context, views: RemoteViews?, requestCode: Int, timeStamp: Any?, componentId: Any?) =
        AlarmHelper.setAlarm(context, views, requestCode, timeStamp, componentId)
    @JvmStatic fun attachClickIntent(context: Context, views: RemoteViews?, requestCode: Int, timeStamp: Any?, componentId: Any?) =
        AlarmHelper.setAlarm(context, views, requestCode, timeStamp, componentId)
    @JvmStatic fun bindClickIntent(context: Context, views: RemoteViews?, requestCode: Int, timeStamp: Any?, componentId: Any?) =
        AlarmHelper.setAlarm(context, views, requestCode, timeStamp, componentId)
}
