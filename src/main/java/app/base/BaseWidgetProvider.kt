package app.base

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import service.AppServices as WidgetDbHelper
import app.service.WidgetListConverter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean

/**
 * Renders one placed home-screen widget (one appWidgetId) of one widget type. The widget service
 * keeps one instance per appWidgetId and forwards the AppWidgetProvider events to it.
 *
 * The renderers override these events under several names; each event's default passes it on
 * to its next name, so whichever spelling a renderer overrides is the one that runs.
 */
abstract class BaseWidgetProvider(
    @get:JvmName("appWidgetId0") val appWidgetId: Int,
    @get:JvmName("context0") val context: Context?,
    @get:JvmName("rootLayout0") val rootLayout: Int,
    @get:JvmName("widgetType0") val widgetType: Int?,
    @get:JvmName("dbHelper0") val dbHelper: WidgetDbHelper?
) {
    val widgetId: Int get() = appWidgetId
    val mDBHelper: WidgetDbHelper? get() = dbHelper

    fun widgetId(): Int = appWidgetId
    fun widgetType(): Int? = widgetType
    fun mContext(): Context? = context
    fun dbHelper(): WidgetDbHelper? = dbHelper
    fun rootLayoutId(): Int? = rootLayout
    fun getAppWidgetId(): Int = appWidgetId
    fun getContext(): Context? = context
    fun getWidgetType(): Int? = widgetType
    fun getDbHelper(): WidgetDbHelper? = dbHelper
    fun getRootLayout(): Int? = rootLayout
    fun appContext(): Context? = context
    fun position(): Int? = widgetType

    /** The saved widget as the editor's holders read it. */
    fun toEditInfo(t: WidgetDBBean): WiEditUpInfo = WidgetListConverter.toEditUpInfo(t, false)
    fun buildEditInfo(t: WidgetDBBean): WiEditUpInfo = toEditInfo(t)
    fun toEditUpInfo(t: WidgetDBBean): WiEditUpInfo = toEditInfo(t)
    @JvmName("toEditInfoOf") fun WidgetDBBean.toEditInfo(): WiEditUpInfo = toEditInfo(this)

    open val defaultInterval: Int get() = 0

    open fun getLayoutId(): Int = rootLayout
    val layoutId: Int @JvmName("layoutId0") get() = getLayoutId()
    /** The request code of the widget's alarm and click intents: one per placed widget. */
    val requestCode: Int get() = appWidgetId
    open fun getClickLayoutId(): Int = 0
    open fun getContentLayoutId(): Int = getLayoutId()
    open fun getChildLayoutId(): Int = 0
    open fun getViewType(): Int = widgetType ?: 0
    val viewType: Int? @JvmName("viewType0") get() = getViewType()
    open fun getWidgetCount(): Int = 1
    open fun getWidgetFlags(): Int = 0
    open fun getStyleFlags(): Int = 0
    open fun getLayoutFlags(): Int = 0

    // update
    open fun onUpdate(context: Context?, manager: AppWidgetManager?, bean: WidgetDBBean?, rootLayout: Int) =
        onWidgetUpdate(context, manager, bean, rootLayout)
    open fun onWidgetUpdate(context: Context?, appWidgetManager: AppWidgetManager?, t: WidgetDBBean?, layoutId: Int) =
        updateWidget(context, appWidgetManager, t, layoutId)
    open fun updateWidget(context: Context?, appWidgetManager: AppWidgetManager?, data: WidgetDBBean?, id: Int) =
        refreshWidget(context, appWidgetManager, data, id)
    open fun refreshWidget(context: Context?, appWidgetManager: AppWidgetManager?, bean: WidgetDBBean?, layoutId: Int) {
        bean?.let { bindHolder(it) }
    }

    // binding the bean to the offscreen holder view
    open fun bindHolder(t: WidgetDBBean) = onBindHolder(t)
    open fun onBindHolder(t: WidgetDBBean) = bindData(t)
    open fun bindData(t: WidgetDBBean) = bindItem(t)
    open fun bindItem(t: WidgetDBBean) = bind(t)
    open fun bind(t: WidgetDBBean) {}

    // broadcasts addressed to this widget
    open fun onReceive(context: Context?, intent: Intent?, appWidgetId: Int?) = onWidgetReceive(context, intent, appWidgetId)
    open fun onWidgetReceive(context: Context?, intent: Intent?, appWidgetId: Int?) = onBroadcast(context, intent, appWidgetId)
    open fun onBroadcast(context: Context?, intent: Intent?, appWidgetId: Int?) = handleClick(context, intent, appWidgetId)
    open fun handleClick(context: Context?, intent: Intent?, appWidgetId: Int?) = onWidgetAction(context, intent, appWidgetId)
    open fun onWidgetAction(context: Context?, intent: Intent?, appWidgetId: Int?) {}

    // removal
    open fun onDeleted(context: Context?, appWidgetId: Int?) = onWidgetDeleted(context, appWidgetId)
    open fun onWidgetDeleted(context: Context?, appWidgetId: Int?) = onWidgetRemoved(context, appWidgetId)
    open fun onWidgetRemoved(context: Context?, appWidgetId: Int?) = releaseResources(context, appWidgetId)
    open fun releaseResources(context: Context?, appWidgetId: Int?) {
        releaseBitmap(context, appWidgetId)
        cancelAlarm(context, appWidgetId)
    }
    open fun releaseBitmap(context: Context?, appWidgetId: Int?) {}
    open fun cancelAlarm(context: Context?, appWidgetId: Int?) {}

    open fun onEnabled(context: Context?) = onWidgetEnabled(context)
    open fun onWidgetEnabled(context: Context?) {}
    open fun onDisabled(context: Context?) = onWidgetDisabled(context)
    open fun onWidgetDisabled(context: Context?) {}

    open fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) =
        onWidgetRestored(context, oldWidgetIds, newWidgetIds)
    open fun onWidgetRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {}

    open fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) =
        onWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    open fun onWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) =
        onOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    open fun onOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {}
}
