/*
 * Renders a clock-style home screen widget for the two types 160 and 161. onBindHolder inflates an
 * editor item view, applies the widget's saved settings to it and captures it as a bitmap.
 * updateWidget then builds a RemoteViews tree around that bitmap, adds title colours and, for type
 * 161, a date label. It hands the views to AlarmHelper and pushes them to the widget. onBindHolder
 * therefore has to run before updateWidget, or the image slot gets a null bitmap.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RemoteViews
import app.base.BaseWidgetProvider
import app.settings.AlarmHelper
import service.AppServices as WidgetDbHelper
import app.style.WidgetStyler
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiClock3Holder
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import ad.config.DateHelper
import java.text.SimpleDateFormat
import java.util.UUID

class ClockWidget(
    appWidgetId: Int,
    context: Context?,
    rootLayout: Int,
    widgetType: Int,
    mDBHelper: WidgetDbHelper?
) : BaseWidgetProvider(appWidgetId, context, rootLayout, widgetType, mDBHelper) {
    /**
     * The pattern runs from year down to seconds, with literal unit characters between fields; it
     * is used only to turn the current time into a string for DateHelper.formatMap.
     */
    val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒")

    /**
     * This snapshot is written by onBindHolder, read by updateWidget and recycled by
     * onWidgetDeleted.
     */
    var bitmap: Bitmap? = null

    fun updateWidget(
        context: Context?, rootLayout: Int, appWidgetManager: AppWidgetManager?,
        dbBean: WidgetDBBean?
    ) {
        // The outer tree comes from the caller's rootLayout, and default_main is emptied first so
        // that repeated updates do not stack inner layouts.
        val remoteViews = RemoteViews(context?.getPackageName(), rootLayout)
        val mRootLayout = R.id.default_main
        remoteViews.removeAllViews(mRootLayout)

        // The inner tree uses the layout chosen by widget type; every colour, text and image call
        // below targets it.
        val rl = RemoteViews(context?.getPackageName(), getLayoutId())
        // Tinting happens only for a non-null, non-blank titleColor; a string Color.parseColor
        // cannot read, such as "#12345", throws IllegalArgumentException.
        val tintColor = !dbBean?.titleColor.isNullOrBlank()
        /**
         * 设置提示可修改字体滏色
         */
        if (tintColor) {
            // 160: clock 3 style, 161: clock 4 style
            when (getWidgetType()) {
                160 -> {
                    rl.setTextColor(R.id.title, Color.parseColor(dbBean.titleColor))
                    rl.setTextColor(R.id.tv_hour, Color.parseColor(dbBean.titleColor))
                    rl.setTextColor(R.id.tv_min, Color.parseColor(dbBean.titleColor))
                }

                // Type 161 also tints the week and sub-date labels, which only its layout fills.
                161 -> {
                    rl.setTextColor(R.id.title, Color.parseColor(dbBean.titleColor))
                    rl.setTextColor(R.id.tv_hour, Color.parseColor(dbBean.titleColor))
                    rl.setTextColor(R.id.tv_min, Color.parseColor(dbBean.titleColor))
                    rl.setTextColor(R.id.tv_week, Color.parseColor(dbBean.titleColor))
                    rl.setTextColor(R.id.sub_date, Color.parseColor(dbBean.titleColor))
                }
            }
        }
        // Only type 161 shows a date; type 160 keeps whatever its layout holds.
        when (getWidgetType()) {
            161 -> {
                val hm = DateHelper.getInstance()
                    .formatMap(TimeUtils.getNowString(dateFormat), true)
                val month = hm["month"]
                val day = hm["day"]
                // The month and day from the parsed map are stacked on two lines of one label.
                rl.setTextViewText(R.id.sub_date, "$month\n$day")
            }
        }
        // If onBindHolder has not run yet, this passes a null bitmap.
        rl.setImageViewBitmap(R.id.image, bitmap)

        // Styling goes onto the outer tree before the inner tree is attached to it.
        WidgetStyler.applyStyle(getWidgetType(), remoteViews)
        remoteViews.addView(mRootLayout, rl)

        // Each call draws a fresh random request code, and both context and timeStamp must be
        // non-null or the !! throws.
        AlarmHelper.setAlarm(
            context!!,
            remoteViews,
            UUID.randomUUID().hashCode(),
            dbBean?.timeStamp!!,
            dbBean.componentId
        )

        // With a null manager, the views are built but never shown.
        if (appWidgetManager != null) {
            appWidgetManager.updateAppWidget(
                appWidgetId, remoteViews
            )
        }
    }

    override fun onWidgetEnabled(context: Context?) {

    }

    override fun onWidgetUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        widgetEntity: WidgetDBBean?,
        rootLayout: Int
    ) {
        // 更新样式这里
        updateWidget(context, rootLayout, appWidgetManager, widgetEntity)
    }

    /**
     * Any type other than 160 or 161 yields 0.
     */
    override fun getLayoutId(): Int {
        when (getWidgetType()) {
            160 ->
                return R.layout.wi_widget_clock3

            161 -> return R.layout.wi_widget_clock4
        }
        return 0
    }

    override fun onWidgetDeleted(context: Context?, appWidgetId: Int?) {
        // This frees the pixel memory of the snapshot held for this widget.
        bitmap?.recycle()
    }

    override fun onWidgetDisabled(context: Context?) {
    }

    override fun onWidgetReceive(
        context: Context?,
        intent: Intent?,
        appWidgetId: Int?
    ) {
    }

    override fun onBindHolder(t: WidgetDBBean) {
        val holder = when (getWidgetType()) {
            // Both clock types share one item layout and one holder class; other types get no
            // holder, and no snapshot is taken from it.
            160, 161 -> {
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(R.layout.wi_item_clock_3_tab, null)
                WiClock3Holder(view, context!!)
            }

            else -> null
        }
        // The widget type is stored as the holder's position, and a null type throws here.
        holder?.position = getWidgetType()!!
        holder?.initViews()
        val info = toEditInfo(t)
        holder?.updateSelection(info)
        // The configured item view becomes the bitmap that updateWidget later shows.
        bitmap = ImageUtils.view2Bitmap(holder?.itemView)
    }

    override fun onWidgetRestored(
        context: Context?,
        oldWidgetIds: IntArray?,
        newWidgetIds: IntArray?
    ) {
    }

    override fun getWidgetCount(): Int {
        return 0
    }

    override fun onWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
    }
}
