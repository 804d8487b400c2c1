/*
 * Draws a day-commemoration widget as a single bitmap and arms an exact alarm so it can be redrawn
 * once a day. updateWidget passes the stored WidgetDBBean to refresh. refresh first schedules the
 * next alarm, then inflates and binds a WiDayCommemoration2Holder and draws its item view into a
 * bitmap. That bitmap goes into the image template inside the root layout's default_main
 * container, and the result is pushed to AppWidgetManager. onDeleted cancels the alarm using the
 * same action string that scheduleAlarm sets.
 */
package app.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RemoteViews
import app.style.WidgetStyler as WidgetBackground
import service.AppServices as WidgetDbHelper
import app.settings.PendingIntentFlags
import app.viewbinding.ViewBindings
import com.blankj.utilcode.util.ImageUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemDayCommemoration2TabBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiDayCommemoration2Holder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.service.WiAlarmService
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import app.base.BaseWidgetProvider
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID

class DayCommemorationWidget3(
    appWidgetId: Int,
    context: Context?,
    rootLayout: Int,
    widgetType: Int,
    mDBHelper: WidgetDbHelper?
) : BaseWidgetProvider(appWidgetId, context, rootLayout, widgetType, mDBHelper) {

    companion object {
        /**
         * One hour is 3,600,000 ms, so scheduleAlarm's 24 * HOUR_MILLIS is 86,400,000 ms.
         */
        const val HOUR_MILLIS: Long = 60 * 60 * 1000L
    }

    var bgBitmap: Bitmap? = null
    private var binding: WiItemDayCommemoration2TabBinding? = null
    private var holder: WiDayCommemoration2Holder? = null
    private var editInfo: WiEditUpInfo? = null

    override fun onEnabled(context: Context?) {}

    override fun onDisabled(context: Context?) {}

    override fun getLayoutId(): Int = R.layout.wi_widget_img

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {}

    override fun onOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
    }


    /**
     * Cancels this widget's daily alarm through the same action string that scheduleAlarm uses; a
     * null appWidgetId makes the !! throw.
     */
    override fun onDeleted(context: Context?, appWidgetId: Int?) {
        bgBitmap?.recycle()
        val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(PendingIntentFlags.AlarmHelper.alarmServiceIntent(context, appWidgetId!!, "com.talnovex.widget_alarm_update_by_day2"))
    }

    override fun handleClick(context: Context?, intent: Intent?, appWidgetId: Int?) {
    }

    override fun getClickLayoutId() = 0

    /**
     * 更新Widget，交给 refresh 处理
     */
    override fun updateWidget(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        dbBean: WidgetDBBean?,
        rootLayout: Int
    ) {
        refresh(dbBean, rootLayout)
    }

    /**
     * A null bean returns early and leaves the widget as it was. bindItem must run before
     * view2Bitmap because it creates the holder whose itemView is drawn. dbBean.timeStamp must be
     * non-null, or the !! in scheduleUpdate throws before updateAppWidget runs.
     */
    fun refresh(dbBean: WidgetDBBean?, rootLayout: Int) {
        if (dbBean == null) return
        // 1.1闹钟
        scheduleNextDay(dbBean, rootLayout)
        // 1.2数据显示 绑定一次
        bindItem(dbBean)
        // 2.Bitmap
        val bitmap = ImageUtils.view2Bitmap(holder?.itemView)
        // 3.加载根容器Layout
        val rt = RemoteViews(getContext()?.packageName, rootLayout)
        // Clearing the container first keeps repeated refreshes from stacking image templates.
        rt.removeAllViews(R.id.default_main)
        // 4.图片模板
        val defaultViews = RemoteViews(getContext()?.packageName, getLayoutId())
        defaultViews.setImageViewBitmap(R.id.image, bitmap)
        WidgetBackground.applyDynamicBackground(getWidgetType(), rt)
        rt.addView(R.id.default_main, defaultViews)
        // 5.传入时间戳
        PendingIntentFlags.AlarmHelper.scheduleUpdate(
            getContext()!!,
            rt,
            UUID.randomUUID().hashCode(),
            dbBean.timeStamp!!,
            dbBean.componentId
        )
        // 6.更新
        AppWidgetManager.getInstance(getContext())?.updateAppWidget(dbBean.appWidgetId, rt)
    }

    /**
     * Resets the calendar to today's 00:00 in GMT+8, and scheduleAlarm adds one day to it. For
     * example, a refresh at 15:30 GMT+8 yields 00:00 that day, so the trigger is the following
     * 00:00.
     */
    fun scheduleNextDay(dbBean: WidgetDBBean, rootLayout: Int) {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).apply {
            timeZone = TimeZone.getTimeZone("GMT+8")
            // 设置为当天 0点 0分 0秒
            set(Calendar.HOUR_OF_DAY, 0)       // 0点
            set(Calendar.MINUTE, 0)          // 0分
            set(Calendar.SECOND, 0)          // 0秒
            set(Calendar.MILLISECOND, 0)     // 0毫秒
        }
        scheduleAlarm(
            getContext(),
            rootLayout,
            dbBean,
            calendar.timeInMillis,
        )
    }

    /**
     * The PendingIntent uses the widget id as its request code and a fixed action. AlarmManager
     * replaces an earlier alarm for an equal PendingIntent, so each refresh re-arms rather than
     * adds an alarm for this widget.
     */
    fun scheduleAlarm(
        context: Context?,
        rootLayout: Int,
        dbBean: WidgetDBBean,
        timeStamp: Long
    ) {
        val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, WiAlarmService::class.java).apply {
            // The root layout and the bean are attached under the keys ROOT_LAYOUT and DB_DATA.
            putExtra("ROOT_LAYOUT", rootLayout)
            putExtra("DB_DATA", dbBean)
            action = "com.talnovex.widget_alarm_update_by_day2"
        }
        // 5.增加到闹钟
        val nextTriggerTime = timeStamp + 24 * HOUR_MILLIS
        // RTC_WAKEUP with setExactAndAllowWhileIdle fires at the wall-clock time even while the
        // device is idle.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            nextTriggerTime,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 8.0+ 前台服务
                PendingIntent.getForegroundService(
                    context, getAppWidgetId(), intent,
                    PendingIntentFlags.AlarmHelper.getFlags()
                )
            } else {
                // Below Android 8.0 a background service start is permitted, so a plain getService
                // is used.
                PendingIntent.getService(
                    context, getAppWidgetId(), intent,
                    PendingIntentFlags.AlarmHelper.getFlags()
                )
            },

            )
    }

    /**
     * Each call inflates a fresh holder with no parent and replaces holder, binding and editInfo.
     * getWidgetType() must be non-null for the position assignment.
     */
    override fun bindItem(dbBean: WidgetDBBean) {
        holder = WiDayCommemoration2Holder(
            LayoutInflater.from(getContext())
                .inflate(R.layout.wi_item_day_commemoration_2_tab, null),
            getContext()!!
        )
        binding = ViewBindings.bind(holder!!.itemView, WiItemDayCommemoration2TabBinding::class.java)
        // 赋值位置
        holder?.position = getWidgetType()!!
        holder?.initViews()
        editInfo = toEditInfo(dbBean)
        holder?.bindEditInfo(editInfo!!)
        holder?.updateSelection(editInfo)
    }
}
