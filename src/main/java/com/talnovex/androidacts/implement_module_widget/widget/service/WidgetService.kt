package com.talnovex.androidacts.implement_module_widget.widget.service

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseWidgetProvider
import service.AppServices as WidgetDbHelper
import app.widget.AirConditionWidget
import app.widget.BatteryWidget
import app.widget.ClockWidget
import app.widget.ClockWidget2
import app.widget.DayCommemorationWidget
import app.widget.DayCommemorationWidget2
import app.widget.DayCommemorationWidget3
import app.widget.DecisionWidget
import app.widget.FanWidget
import app.widget.ImageWidget
import app.widget.ImgTab151Widget
import app.widget.ImgWidget
import app.widget.MigrantWorkerWidget
import app.widget.PlateWidget
import app.widget.PreviewWidget
import app.widget.WoodenFishWidget
import app.widget.WorkerWidget
import app.widget.ZixunWidget
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.widgets.WiToDo230Widget
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.widgets.WiToDoWidget
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean

/**
 * Owns the placed widgets: binds a saved widget (found by its install time stamp) to the
 * appWidgetId it was placed under, keeps one renderer per appWidgetId in widgetMap and passes
 * the provider events to it. Started as a service when a widget is placed (config screen, pin);
 * the providers reach the same state through getInstance().
 */
class WidgetService() : WiBaseService() {

    private var appContext: Context? = null

    /** The module init (WidgetServiceInit) creates the shared instance with the application. */
    constructor(context: Context) : this() {
        appContext = context.applicationContext
        shared = this
    }

    companion object {
        @Volatile
        private var shared: WidgetService? = null

        @JvmStatic
        fun getInstance(): WidgetService = shared ?: synchronized(this) { shared ?: WidgetService().also { shared = it } }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            val layoutId = intent.getIntExtra("defaultLayout", -1)
            val timeStamp = intent.getLongExtra("INSTALL_TIME_STAMP", -1)
            getInstance().placeWidget(this, appWidgetId, layoutId, timeStamp)
        }
        return START_NOT_STICKY
    }

    /** The saved widget with this time stamp now stands under appWidgetId; it is drawn at once. */
    fun placeWidget(context: Context, appWidgetId: Int, layoutId: Int, timeStamp: Long) {
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID || layoutId == -1) return
        val helper = WidgetDbHelper.getInstance(context)
        val bean = helper.getWidgetsByTimeStamp(timeStamp)?.firstOrNull() ?: return
        bean.appWidgetId = appWidgetId
        bean.size = sizeOf(layoutId)
        helper.updateWidgetBean(bean)
        widgetMap?.remove(appWidgetId)
        updateWidget(context, AppWidgetManager.getInstance(context), appWidgetId, layoutId)
    }

    fun updateWidget(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, layoutId: Int) {
        val ctx = context ?: appContext ?: return
        val bean = WidgetDbHelper.getInstance(ctx).getBeanByAppWidgetId(appWidgetId) ?: return
        val provider = providerOf(ctx, appWidgetId, layoutId, bean) ?: return
        provider.bindHolder(bean)
        provider.onUpdate(ctx, appWidgetManager, bean, layoutId)
    }

    fun onUpdate(context: Context?, appWidgetIds: IntArray?) {
        val ctx = context ?: appContext ?: return
        val manager = AppWidgetManager.getInstance(ctx)
        appWidgetIds?.forEach { id ->
            val bean = WidgetDbHelper.getInstance(ctx).getBeanByAppWidgetId(id) ?: return@forEach
            updateWidget(ctx, manager, id, layoutOf(manager, id, bean))
        }
    }

    fun onReceive(context: Context?, intent: Intent?) {
        val ctx = context ?: appContext ?: return
        val appWidgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1) ?: return
        val provider = widgetMap?.get(appWidgetId) ?: run {
            val bean = WidgetDbHelper.getInstance(ctx).getBeanByAppWidgetId(appWidgetId) ?: return
            providerOf(ctx, appWidgetId, layoutOf(AppWidgetManager.getInstance(ctx), appWidgetId, bean), bean)
        }
        provider?.onReceive(ctx, intent, appWidgetId)
    }

    fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        widgetMap?.get(appWidgetId)?.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /** The provider layout the widget was placed with, else the one of its saved size. */
    private fun layoutOf(manager: AppWidgetManager, appWidgetId: Int, bean: WidgetDBBean): Int =
        manager.getAppWidgetInfo(appWidgetId)?.initialLayout?.takeIf { it != 0 } ?: when (bean.size) {
            1 -> R.layout.wi_widget_base_provider_42
            2 -> R.layout.wi_widget_base_provider_44
            else -> R.layout.wi_widget_base_provider_22
        }

    private fun sizeOf(layoutId: Int): Int = when (layoutId) {
        R.layout.wi_widget_base_provider_42 -> 1
        R.layout.wi_widget_base_provider_44 -> 2
        else -> 0
    }

    /** The renderer of this widget's type (types as the editor's createUpHolder groups them). */
    private fun providerOf(context: Context, appWidgetId: Int, layoutId: Int, bean: WidgetDBBean): BaseWidgetProvider? {
        widgetMap?.get(appWidgetId)?.let { if (it.widgetType() == bean.type) return it }
        val db = WidgetDbHelper.getInstance(context)
        val type = bean.type
        val provider: BaseWidgetProvider = when (type) {
            119, 120, 136, 137 -> ClockWidget2(appWidgetId, context, layoutId, type, db)
            160, 161 -> ClockWidget(appWidgetId, context, layoutId, type, db)
            122, 123, 124, 179 -> WiToDoWidget(appWidgetId, context, layoutId, type, db)
            220, 230 -> WiToDo230Widget(appWidgetId, context, layoutId, type, db)
            125, 126 -> DayCommemorationWidget(appWidgetId, context, layoutId, type, db)
            152, 153, 154 -> DayCommemorationWidget3(appWidgetId, context, layoutId, type, db)
            155, 156, 157 -> DayCommemorationWidget2(appWidgetId, context, layoutId, type, db)
            114, 115, 146 -> ImgWidget(appWidgetId, context, layoutId, type, db)
            149, 150 -> ImageWidget(appWidgetId, context, layoutId, type, db)
            151 -> ImgTab151Widget(appWidgetId, context, layoutId, type, db)
            106, 107 -> FanWidget(appWidgetId, context, layoutId, type, db)
            100 -> WoodenFishWidget(appWidgetId, context, layoutId, type, db)
            101, 102 -> PlateWidget(appWidgetId, context, layoutId, type, db)
            105 -> AirConditionWidget(appWidgetId, context, layoutId, type, db)
            108, 109, 110 -> DecisionWidget(appWidgetId, context, layoutId, type, db)
            240, 250, 260 -> BatteryWidget(appWidgetId, context, layoutId, type, db)
            139, 330 -> MigrantWorkerWidget(appWidgetId, context, layoutId, type, db)
            138 -> WorkerWidget(appWidgetId, context, layoutId, type, db)
            132, 133 -> ZixunWidget(appWidgetId, context, layoutId, type, db)
            128, 129, 130, 142, 143, 145, 158, 172, 173, 175, 176, 177, 178, 200, 290, 300, 320 ->
                PreviewWidget(appWidgetId, context, layoutId, type, db)
            else -> return null
        }
        widgetMap?.put(appWidgetId, provider)
        return provider
    }
}
