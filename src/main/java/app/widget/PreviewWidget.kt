package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import app.adapter.WidgetEditController
import app.base.BaseWidgetProvider
import app.settings.PendingIntentFlags
import app.style.WidgetStyler
import app.widget.edit2.WidgetListCallback
import app.widget3.WidgetLayout
import com.blankj.utilcode.util.ImageUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiUpBaseHolder
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider22
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import service.AppServices as WidgetDbHelper
import widget.WeatherWidgetPresenter

/**
 * Renders the kinds whose editor preview holder does all the drawing (quick start, notes, amulets,
 * smoke, panels, weather): the holder is drawn offscreen into a bitmap that the widget shows. A
 * quick-start slot's tap opens the app chosen for it; a weather widget asks for its city's weather.
 */
class PreviewWidget(
    appWidgetId: Int,
    context: Context?,
    rootLayout: Int,
    widgetType: Int,
    dbHelper: WidgetDbHelper?,
) : BaseWidgetProvider(appWidgetId, context, rootLayout, widgetType, dbHelper), WidgetListCallback {

    var holder: WiUpBaseHolder<*>? = null
    private var bitmap: Bitmap? = null

    override fun getLayoutId(): Int = if (widgetType in 128..130) R.layout.wi_widget_quick_start else R.layout.wi_widget_img

    /** The holder and layout the editor previews this type with (WidgetEditController.inflateHolder). */
    override fun bind(t: WidgetDBBean) {
        holder = WidgetEditController.inflateHolder(context!!, widgetType!!).second
        val info = toEditInfo(t)
        holder?.let { it.position = widgetType!!; it.initViews(); it.bindEditInfo(info); it.updateSelection(info) }
        bitmap = ImageUtils.view2Bitmap(holder?.itemView)
    }

    /** Draws the widget; a weather widget then asks for its city's weather, which draws it again. */
    override fun onUpdate(context: Context?, manager: AppWidgetManager?, bean: WidgetDBBean?, rootLayout: Int) {
        updateWidget(context, manager, bean, rootLayout)
        val weather = bean?.takeIf { widgetType == 320 }?.let { toEditInfo(it).weatherInfo } ?: return
        WeatherWidgetPresenter(this).loadWeather(0, bean, mutableListOf(bean), weather.cityName, weather.location, weather.cityName, weather.extra)
    }

    /** The weather is saved on the widget's entry: drawn with it. */
    override fun onItemClick(position: Int, item: WidgetDBBean, list: MutableList<WidgetDBBean>) {
        bindHolder(item)
        updateWidget(context, AppWidgetManager.getInstance(context), item, rootLayout)
    }

    override fun updateWidget(context: Context?, appWidgetManager: AppWidgetManager?, data: WidgetDBBean?, id: Int) {
        if (data == null) return
        val views = RemoteViews(context?.packageName, id)
        views.removeAllViews(R.id.default_main)
        val child = RemoteViews(context?.packageName, getLayoutId())
        child.setImageViewBitmap(R.id.image, bitmap)
        if (widgetType in 128..130) bindSlots(child, data)
        WidgetStyler.applyStyle(widgetType, views)
        views.addView(R.id.default_main, child)
        PendingIntentFlags.bindClickIntent(context!!, views, appWidgetId, data.timeStamp, data.componentId)
        appWidgetManager?.updateAppWidget(appWidgetId, views)
    }

    /** One tap target per slot (the whole widget for 128, the grid's 2 or 3 columns for 129 and 130). */
    private fun bindSlots(views: RemoteViews, data: WidgetDBBean) {
        val apps = if (widgetType == 128) listOf(data.packageName) else toEditInfo(data).appList.orEmpty().map { it.packageName }
        val columns = if (widgetType == 130) 3 else 2
        if (apps.size <= columns) views.setViewVisibility(R.id.row2, View.GONE)
        apps.forEachIndexed { index, app ->
            val intent = Intent(context, WiWidgetProvider22::class.java).setAction(WidgetLayout.WidgetActions.QUICK_START)
                .setData(Uri.parse("custom:$appWidgetId/$index"))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .putExtra(PACKAGE_NAME, app)
            val slot = RemoteViews(context?.packageName, R.layout.wi_widget_quick_start_slot)
            slot.setOnClickPendingIntent(R.id.slot, PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntentFlags.pendingFlags()))
            views.addView(if (index < columns) R.id.row1 else R.id.row2, slot)
        }
    }

    override fun onWidgetAction(context: Context?, intent: Intent?, appWidgetId: Int?) {
        if (intent?.action != WidgetLayout.WidgetActions.QUICK_START) return
        val launch = context?.packageManager?.getLaunchIntentForPackage(intent.getStringExtra(PACKAGE_NAME) ?: return) ?: return
        context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private const val PACKAGE_NAME = "packageName"
    }
}
