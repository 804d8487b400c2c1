/*
 * Renders a clock home-screen widget by drawing an off-screen holder view, snapshotting it to a
 * bitmap, and putting that bitmap, text-clock formats and an optional date line into RemoteViews.
 * bindHolder builds the bitmap and stores it in clockBitmap, and updateWidget, reached through
 * onUpdate, reads it, so bindHolder has to run first for the image to show. The widget type number
 * drives every branch: 119 and 120 use the first clock layout and 136 and 137 the second, 120 and
 * 137 show seconds, and 136 and 137 add a date line. onWidgetRemoved recycles the cached bitmap.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RemoteViews
import service.AppServices as WidgetDbHelper
import app.settings.PendingIntentFlags
import app.styler.WidgetRemoteViewsHelper
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiClock1Holder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiClock2Holder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiUpBaseHolder
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider22
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider42
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import ad.config.DateHelper
import java.text.SimpleDateFormat
import java.util.UUID
import app.base.BaseWidgetProvider

class ClockWidget2(
    appWidgetId: Int,
    context: Context?,
    rootLayout: Int,
    viewType: Int,
    mDBHelper: WidgetDbHelper?
) : BaseWidgetProvider(appWidgetId, context, rootLayout, viewType, mDBHelper) {

    /**
     * Formats the current time with year, month, day, hour, minute and second fields separated by
     * Chinese unit characters, and this string is what gets passed to DateHelper.getDateInfo.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒")
    /**
     * Snapshot made by bindHolder, null until it runs; once recycled in onWidgetRemoved, the
     * bitmap can no longer be drawn.
     */
    var clockBitmap: Bitmap? = null

    override fun onReceive(context: Context?, intent: Intent?, appWidgetId: Int?) {
        if (appWidgetId != -1) {
            when (intent?.action) {
                "com.talnovex.widget_change_clock" -> {
                }
            }
        }
    }

    fun updateWidget(
        context: Context?,
        rootLayout: Int,
        appWidgetManager: AppWidgetManager?,
        bean: WidgetDBBean?
    ) {
        // 设置 RemoteViews
        val rootView = RemoteViews(context?.packageName, rootLayout)
        // Container inside rootLayout that holds the per-type clock view; emptying it first keeps
        // repeated updates from stacking copies.
        val layoutId = R.id.default_main
        // 清空所有子视图
        // 0. 清空 rootView
        rootView.removeAllViews(layoutId)

        // Built from getLayoutId, which returns 0 for any type other than 119, 120, 136 and 137.
        val views = RemoteViews(context?.packageName, getLayoutId())

        // 按类型设置时钟格式
        when (widgetType()) {
            // Types 120 and 137 show seconds, for example 14:05:09, in both 24-hour and 12-hour
            // mode, and every other type shows only hours and minutes. RemoteViews calls these
            // setter names on sub_title, so that view has to expose setFormat24Hour and
            // setFormat12Hour, as TextClock does.
            120, 137 -> {
                views.setCharSequence(R.id.sub_title,"setFormat24Hour", "HH:mm:ss")
                views.setCharSequence(R.id.sub_title,"setFormat12Hour", "hh:mm:ss")
            }
            else ->{
                views.setCharSequence(R.id.sub_title,"setFormat24Hour", "HH:mm")
                views.setCharSequence(R.id.sub_title,"setFormat12Hour", "hh:mm")
            }
        }
        // A non-blank titleColor tints the title and clock text; it has to be a string
        // Color.parseColor accepts, such as #FF0000, or parseColor throws.
        if(!bean?.titleColor.isNullOrBlank()) {
            views.setTextColor(R.id.title, Color.parseColor(bean?.titleColor ))
            views.setTextColor(R.id.sub_title, Color.parseColor(bean?.titleColor))
        }

        when (widgetType()) {
            136, 137 -> {
                // Only types 136 and 137 get a date line: the current time is formatted with
                // dateFormat and handed to DateHelper, and the cY, month and day entries are
                // joined with no separator. A missing key is rendered as the text null.
                val time = TimeUtils.getNowString(dateFormat)
                val timeMap: Map<String, Any> = DateHelper.getInstance().getDateInfo(time, true)
                val cY = timeMap["cY"]
                val month = timeMap["month"]
                val day = timeMap["day"]

                views.setTextViewText(R.id.sub_date, "" + cY + month + day)
                if(!bean?.titleColor.isNullOrBlank()) {
                    views.setTextColor(R.id.sub_date, Color.parseColor(bean?.titleColor))
                }
            }
        }
        // Uses whatever bitmap bindHolder produced last.
        views.setImageViewBitmap(R.id.image, clockBitmap)

        WidgetRemoteViewsHelper.WidgetUtils.applyWidgetStyle(widgetType(), rootView)

        // 添加子view
        rootView.addView(layoutId, views)

        // A random request code keeps this PendingIntent distinct from earlier ones, because the
        // system matches PendingIntents by request code plus intent. context, bean and
        // bean.timeStamp must all be non-null here, or the !! operators throw.
        val pendingRequestCodeInt = UUID.randomUUID().hashCode()
        PendingIntentFlags.AlarmHelper.bindComponentClick(context!!, rootView,
            pendingRequestCodeInt, bean!!.timeStamp!!, bean.componentId)
        // 更新小部件
        appWidgetManager?.updateAppWidget(widgetId(), rootView)
    }

    /**
     * Builds a broadcast carrying the change-clock action and the widget id, and sends it to the
     * provider class that matches the type. Types 119 and 136 go to WiWidgetProvider22, 120 and
     * 137 go to WiWidgetProvider42, and no class is set for any other type. Tapping default_main
     * in the given views fires it.
     */
    fun bindClickIntent(context: Context?, remoteViews: RemoteViews?) {
        val intentSwap = Intent()
        intentSwap.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId())
        intentSwap.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intentSwap.action = "com.talnovex.widget_change_clock"
        when (widgetType()) {
            119, 136 ->
                intentSwap.setClass(context!!, WiWidgetProvider22::class.java)
            120, 137 ->
                intentSwap.setClass(context!!, WiWidgetProvider42::class.java)
        }
        val pendingRequestCodeInt = UUID.randomUUID().hashCode()
        val pendingIntent = PendingIntent.getBroadcast(context,
            pendingRequestCodeInt, intentSwap, PendingIntentFlags.AlarmHelper.getFlags())
        remoteViews?.setOnClickPendingIntent(R.id.default_main, pendingIntent)
    }

    override fun onWidgetRemoved(context: Context?, appWidgetId: Int?) {
        clockBitmap?.recycle()
    }

    override fun getWidgetFlags(): Int {
        return 0
    }

    /**
     * Types 119 and 120 use the first clock layout and 136 and 137 the second.
     */
    override fun getLayoutId(): Int {
        return when (widgetType()) {
            120, 119 ->
                R.layout.wi_widget_clock1
            136, 137 ->
                R.layout.wi_widget_clock2
            else -> 0
        }
    }

    override fun onUpdate(
        context: Context?, appWidgetManager: AppWidgetManager?,
        bean: WidgetDBBean?, rootLayout: Int)
    {
        updateWidget(context, rootLayout, appWidgetManager, bean)
    }

    override fun onEnabled(context: Context?) {}

    override fun onDisabled(context: Context?) {}

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {}

    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?,
                                           appWidgetId: Int, newOptions: Bundle?) { }

    /**
     * Inflates the tab item layout that matches the type, sets the holder position to the widget
     * type, then runs initViews and updateSelection with the info derived from t. Finally it
     * snapshots itemView into clockBitmap for the next updateWidget. For any other type, holder
     * stays null and no view is set up. widgetType() must be non-null.
     */
    override fun bindHolder(t: WidgetDBBean) {
        var holder: WiUpBaseHolder<*>? = null
         when (widgetType()) {
             120, 119 -> {
                 val inflate = LayoutInflater.from(mContext())
                     .inflate(R.layout.wi_item_clock_1_tab,null)
                 holder = WiClock1Holder(inflate,mContext()!!)
             }
             136, 137 -> {
                 val inflate = LayoutInflater.from(mContext())
                     .inflate(R.layout.wi_item_clock_2_tab,null)
                 holder = WiClock2Holder(inflate,mContext()!!)
             }
         }
        holder?.position = widgetType()!!
        holder?.initViews()
        val info = toEditUpInfo(t)
        holder?.updateSelection(info)

        clockBitmap = ImageUtils.view2Bitmap(holder?.itemView)
    }
}
