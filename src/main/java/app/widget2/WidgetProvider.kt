/*
 * Routes home-screen widget broadcasts and lifecycle callbacks to the shared WidgetService.
 * onReceive branches on the action. An add action starts the service with the widget's extras, and
 * an update action asks the service to redraw one widget. A delete or options-changed action
 * installs an empty placeholder, schedules an alarm update and pushes the views. Any intent whose
 * widget id is not -1 is then also passed to WidgetService.onReceive.
 */
package app.widget2

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.service.WidgetService

import app.settings.AlarmHelper

import toast.ToastUtils2

import widgetlistener.WidgetEventListener

import app.style.WidgetStyler as WidgetUtils

import java.util.UUID

class WidgetProvider : WidgetEventListener {


    companion object {
        /**
         * Created on first access under a lock, so concurrent first callers get the same object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WidgetProvider()
        }
    }

    fun getWidgetService() = WidgetService.getInstance()


    /**
     *  接收小组件广播
     */

    override fun onReceive(context: Context?, intent: Intent?, id: Int, widgetType: Int) {


        // Both values are null when intent is null, and appWidgetId is -1 when the extra is
        // absent.
        val action = intent?.action
        val appWidgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)

        if ("com.talnovex.widget_add" == action) {

            // intent cannot be null here because action matched a non-null literal.
            val installTimeStamp = intent!!.getLongExtra("INSTALL_TIME_STAMP", -1)
            val widgetTypeExtra = intent.getIntExtra("WIDGET_TYPE", -1)

            ToastUtils2.showShortToast("组件已添加到桌面，请滑动页面查看")
            //添加组件到桌面
            val intent1 = Intent(context, WidgetService::class.java)

            intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            intent1.putExtra("defaultLayout", id)
            intent1.putExtra("INSTALL_TIME_STAMP", installTimeStamp)
            intent1.putExtra("WIDGET_TYPE", widgetTypeExtra)
            // From API 26 a service started from the background has to be started with
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context?.startForegroundService(intent1)


            } else context?.startService(intent1)


        }

        if (action == "com.talnovex.widget_update") {
            val widgetId = intent!!.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)

            getWidgetService().updateWidget(context, AppWidgetManager.getInstance(context), widgetId, id)


        }
        if (action == "com.talnovex.widget_delete" || action == AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED) {
            val widgetId = intent!!.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
            // id is the widget's layout. Its default_main container is cleared and refilled with
            // the empty layout. widgetType 0, 1 or 2 picks that layout's image, and any other type
            // leaves the image unchanged.
            val views = RemoteViews(context?.packageName, id)
            views.removeAllViews(R.id.default_main)
            val defaultViews = RemoteViews(context?.packageName, R.layout.wi_widget_empty)
            when (widgetType) {
                0 -> defaultViews.setImageViewResource(R.id.image, com.elvivan.module.res.R.mipmap.ic_provider_22)
                1 -> defaultViews.setImageViewResource(R.id.image, com.elvivan.module.res.R.mipmap.ic_provider_42)
                2 -> defaultViews.setImageViewResource(R.id.image, com.elvivan.module.res.R.mipmap.ic_provider_44)
            }
            WidgetUtils.applyStyle(widgetType,views)
            views.addView(R.id.default_main, defaultViews)

            // The request code is a random int taken from a fresh UUID's hash, so each call uses a
            // new one.
            AlarmHelper.scheduleWidgetUpdate(
                    context!!,
                    views,
                    UUID.randomUUID().hashCode(),
                    widgetType,
                    widgetId

            )


            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views)
            getWidgetService().onUpdate(context, intArrayOf(widgetId))
        }

        // A null intent leaves appWidgetId null, which also differs from -1, so the service is
        // called in that case too.
        if (appWidgetId != -1) {
            getWidgetService().onReceive(context, intent)
        }
    }

    /**
     * Enable, disable, size-change and restore are no-ops. Of these listener callbacks, only
     * onUpdate and onAppWidgetOptionsChanged forward to WidgetService.
     */
    override fun onEnabled(context: Context?) {
    }

    override fun onDisabled(context: Context?) {
    }

    override fun onUpdate(context: Context?, appWidgetIds: IntArray?) {
        getWidgetService().onUpdate(context, appWidgetIds)

    }

    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        getWidgetService().onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)


    }


    override fun onSizeChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?, minWidth: Int, minHeight: Int) {

    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {

    }
}
