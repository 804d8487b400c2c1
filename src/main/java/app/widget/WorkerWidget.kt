/*
 * Shows a work-day countdown widget with two states: at work, where a chronometer counts down to
 * the off-line time, and resting, where a text clock is shown. It reschedules itself with an exact
 * alarm at each boundary. bindHolder must run first, because it renders the configuration item
 * into previewBitmap and loads the working days and the hour:minute on-line and off-line times
 * into fields that onWidgetUpdate reads. onWidgetUpdate then works out the current state and arms
 * an alarm that starts WiAlarmService with the bean and root layout. It hands off to setStyleImage
 * and bindRemoteViews to build and push the RemoteViews. onDeleted cancels that alarm.
 */
package app.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import app.settings.DateUtils2
import app.settings.AlarmHelper
import service.AppServices as WidgetDbHelper
import app.viewbinding.ViewBindings
import app.style.WidgetStyler
import com.blankj.utilcode.util.ImageUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemMigrantWorkersTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiWorkersMHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.service.WiAlarmService
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import app.base.BaseWidgetProvider
import java.util.Calendar
import java.util.UUID

/**
 * use service set timer to update widget
 *
 */
class WorkerWidget(
    appWidgetId: Int,
    context: Context?,
    rootLayout: Int,
    viewType: Int,
    dbHelper: WidgetDbHelper?,
) : BaseWidgetProvider(appWidgetId, context, rootLayout, viewType, dbHelper) {

    override fun onReceive(context: Context?, intent: Intent?, appWidgetId: Int?) {

        // An id of -1 means no specific widget, so the intent is ignored.
        if (appWidgetId == -1) return

        if (intent?.action == "com.talnovex.widget_change_worker") {

        }

    }

    /**
     * Recycles the snapshot and cancels the alarm built by AlarmHelper.alarmServiceIntent for this
     * widget and the same action. The cast to AlarmManager throws if context is null, and
     * appWidgetId!! throws if the id is null.
     */
    override fun onDeleted(context: Context?, appWidgetId: Int?) {
        if (previewBitmap != null) previewBitmap!!.recycle()
        //取消闹钟
        val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(AlarmHelper.alarmServiceIntent(context, appWidgetId!!, "com.talnovex.widget_change_worker"))
    }

    override fun onEnabled(context: Context?) {
    }

    override fun onDisabled(context: Context?) {
    }

    override fun onRestored(
        context: Context?,
        ols: IntArray?,
        new: IntArray?,
    ) {
    }

    override fun onOptionsChanged(
        context: Context?,
        manager: AppWidgetManager?,
        appWidgetId: Int,
        options: Bundle?,
    ) {
    }

    override fun getViewType(): Int {
        return 0;
    }

    /**
     * Edit info from the last bindHolder call; loadSchedule reads the work schedule from it.
     */
    private var editInfo: WiEditUpInfo? = null

    private var previewBitmap: Bitmap? = null

    /**
     * Written by onWidgetUpdate just before setStyleImage reads it to choose the working or
     * resting picture.
     */
    private var inWorkTime = false

    /**
     * Work-day labels as chosen in the editor. Until loadSchedule replaces it, only the Monday
     * label is present, so the schedule defaults to Monday.
     */
    private var workDays: MutableList<String> = mutableListOf("周一")

    /**
     * Calendar day-of-week constants derived from workDays by mapWorkDaysToNumbers. Both
     * isWorkDayToday and computeNextDayTime test membership in this list.
     */
    private var dayNumbers: MutableList<Int> = mutableListOf()

    /**
     * Hour:minute strings; they stay empty until loadSchedule sees non-blank values, and empty
     * parses to 0L.
     */
    private var onLineTime: String = ""

    private var offLineTime: String = ""


    override fun getLayoutId(): Int {
        return R.layout.wi_widget_worker
    }


    override fun onWidgetUpdate(
        context: Context?,
        manager: AppWidgetManager?,
        bean: WidgetDBBean?,
        rootLayout: Int,
    ) {
        val currentTime = DateUtils2.now()
        val isWorkDay = isWorkDayToday(dayNumbers)

        //上班时间
        val onLineTimeMill = parseTimeToMillis(onLineTime)

        //下班时间
        val offLineTimeMill = parseTimeToMillis(offLineTime)

        //下一次上班时间
        val nextTime = computeNextDayTime(dayNumbers, onLineTimeMill)

        // Uses the system wall clock for the countdown length; bindRemoteViews adds it to
        // elapsedRealtime for the chronometer base.
        val remainingMillis = offLineTimeMill - System.currentTimeMillis()


        // The cast throws if context is null, so context is treated as non-null from here on.
        val alarmManager =
            context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        //更新widget定时service
        val updateWidgetIntent = Intent(
            context, WiAlarmService::class.java
        )
        // These extras travel with the alarm intent to WiAlarmService, letting the next update
        // rebuild the same root layout for the same bean.
        updateWidgetIntent.putExtra("ROOT_LAYOUT", rootLayout)
        //保存信息
        updateWidgetIntent.putExtra("DB_DATA", bean)

        // The same action string is checked in onReceive and used when onDeleted cancels the
        // alarm.
        updateWidgetIntent.setAction("com.talnovex.widget_change_worker")

        // From Android O, background service starts are restricted, so a foreground-service
        // PendingIntent is used there. The request code appWidgetId gives each widget its own
        // PendingIntent, and setExact with an equal PendingIntent replaces that widget's previous
        // alarm.
        val updateWidgetPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(
                context,
                appWidgetId,
                updateWidgetIntent,
                AlarmHelper.getFlags()
            )
        } else {
            PendingIntent.getService(
                context,
                appWidgetId,
                updateWidgetIntent,
                AlarmHelper.getFlags()
            )
        }

        val views = RemoteViews(
            context.packageName, rootLayout
        )
        views.removeAllViews(R.id.default_main)

        val views1 = RemoteViews(
            context.packageName,
            getLayoutId()
        )

        val titleColor = bean?.titleColor

        // Color.parseColor throws IllegalArgumentException for a non-blank string it cannot parse.
        // The same color is applied to the title, the chronometer and the clock.
        if (!titleColor.isNullOrBlank()) {
            views1.setTextColor(R.id.title, Color.parseColor(titleColor))
            views1.setTextColor(R.id.chronometerView, Color.parseColor(titleColor))
            views1.setTextColor(R.id.textClock, Color.parseColor(titleColor))
        }

        // In work time the next wake-up is the off-line moment, otherwise today's on-line moment
        // while it is still ahead on a work day, else the next work day's on-line moment.
        // The inWorkTime set here is read by setStyleImage, so this must run first.
        if (isWorkDay && onLineTimeMill <= currentTime && currentTime <= offLineTimeMill) {
            //我要下班了
            inWorkTime = true
            views1.setTextViewText(R.id.title, "距离下班：")

            // Wakes exactly at the off-line moment, so the widget flips to resting when work ends.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, offLineTimeMill, updateWidgetPendingIntent)

        } else {
            //休息中
            inWorkTime = false
            views1.setTextViewText(R.id.title, "休息中：")

            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                if (isWorkDay && currentTime < onLineTimeMill) onLineTimeMill else nextTime,
                updateWidgetPendingIntent
            )

        }


        // Must follow the branch above, because the image pair is chosen from inWorkTime.
        setStyleImage(views1, bean?.styleLocalImage)

        bindRemoteViews(
            bean,
            views1,
            views,
            remainingMillis,
            context,
            manager,
            onLineTimeMill,
            offLineTimeMill,
            isWorkDay
        )
    }

    /**
     * Returns before touching any view when bean is null, so no update is pushed in that case.
     */
    private fun bindRemoteViews(
        bean: WidgetDBBean?,
        views1: RemoteViews,
        views: RemoteViews,
        remainingMillis: Long,
        context: Context?,
        manager: AppWidgetManager?,
        onLineTimeMill: Long,
        offLineTimeMill: Long,
        isWorkDay: Boolean,
    ) {
        if (bean == null) {
            return
        }

        // Reads the clock again, so the state test is repeated with a fresh time rather than
        // reusing the caller's value.
        val currentTime = DateUtils2.now()

        if (isWorkDay && onLineTimeMill <= currentTime && currentTime <= offLineTimeMill) {
            // The chronometer base is elapsedRealtime plus the remaining wall-clock time, so with
            // remainingMillis = 5,400,000 (90 minutes) it counts down from 1:30:00.
            views1.setViewVisibility(R.id.chronometerView, View.VISIBLE)
            //剩余时间
            views1.setChronometer(
                R.id.chronometerView,
                SystemClock.elapsedRealtime() + remainingMillis,
                "%s", true
            )
            // The clock is GONE while counting down. In the resting branch the chronometer is only
            // INVISIBLE, so it still takes up layout space.
            views1.setViewVisibility(R.id.textClock, View.GONE)
        } else {
            //休息中时间
            views1.setViewVisibility(R.id.textClock, View.VISIBLE)
            views1.setViewVisibility(R.id.chronometerView, View.INVISIBLE)
        }

        //倒计时
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // Count-down mode exists only from API 24. Below that the chronometer counts up from
            // the base set above.
            views1.setChronometerCountDown(R.id.chronometerView, true)
        }

        // The snapshot rendered by bindHolder; this is null if bindHolder has not run.
        views1.setImageViewBitmap(R.id.image, previewBitmap)

        //style
        WidgetStyler.applyWidgetStyle(widgetType, views)
        //更新
        views.addView(R.id.default_main, views1)

        // Unlike BatteryWidget, a fresh random Int is passed in the id position on each call
        // instead of appWidgetId. bean.timeStamp!! throws if the timestamp is null.
        AlarmHelper.bindAlarm(
            context!!,
            views,
            UUID.randomUUID().hashCode(),
            bean.timeStamp!!,
            bean.componentId
        )

        // Pushes to this instance's appWidgetId; the root views now hold the child layout under
        // default_main.
        manager?.updateAppWidget(
            appWidgetId,
            views
        )
    }

    /**
     * Maps each known style key to a pair of working and resting pictures. A null or unknown key
     * falls back to the same pair as the first style, so iv_style is always given an image and
     * made visible.
     */
    private fun setStyleImage(
        views1: RemoteViews,
        styleLocalImage: String?,
    ) {
        when (styleLocalImage) {
            "bg_dagongren_style0" -> if (inWorkTime) {
                views1.setImageViewResource(R.id.iv_style, R.mipmap.wi_ic_worker_m_1)
            } else views1.setImageViewResource(R.id.iv_style, R.mipmap.wi_ic_rest_m_1)

            "bg_dagongren_style1" -> if (inWorkTime) {
                views1.setImageViewResource(R.id.iv_style, R.mipmap.wi_ic_worker_w_1)
            } else views1.setImageViewResource(R.id.iv_style, R.mipmap.wi_ic_rest_w_1)

            "bg_dagongren_style2" -> if (inWorkTime) {
                views1.setImageViewResource(R.id.iv_style, R.mipmap.wi_ic_worker_m_2)
            } else views1.setImageViewResource(R.id.iv_style, R.mipmap.wi_ic_rest_m_2)

            "bg_dagongren_style3" -> if (inWorkTime) {
                views1.setImageViewResource(R.id.iv_style, R.mipmap.wi_ic_worker_w_2)
            } else views1.setImageViewResource(R.id.iv_style, R.mipmap.wi_ic_rest_w_2)

            else -> if (inWorkTime) {
                views1.setImageViewResource(R.id.iv_style, R.mipmap.wi_ic_worker_m_1)
            } else views1.setImageViewResource(R.id.iv_style, R.mipmap.wi_ic_rest_m_1)
        }
        views1.setViewVisibility(R.id.iv_style, View.VISIBLE)
    }

    /**
     * 判断今天是否是工作日
     * @param days 包含工作日节点数（加一天）
     * @return true如果今天是工作日，否则false
     */
    private fun isWorkDayToday(days: MutableList<Int>): Boolean {
        // 获取当前是一周的第几天
        val currentDay = DateUtils2.getCurrentDayOfWeek()
        // 检查今天的日期是否在工作日列表中
        for (i in 1..7) {
            // Tests whether today's day-of-week value is among the Calendar constants in days; an
            // empty list always yields false.
            if (days.contains(currentDay)) {
                return true
            }
        }
        return false
    }

    /**
     * 计算下一次上班的时间
     * @param days 包含工作日的列表
     * @param onLineTimeMill 上班时间（毫秒）
     * @return 下一次上班的时间（毫秒）
     */
    private fun computeNextDayTime(days: MutableList<Int>, onLineTimeMill: Long?): Long {
        // 获取当前是一周的第几天
        val currentDay = DateUtils2.getCurrentDayOfWeek()

        // 检查接下来的每一天（最多检查7天）
        for (i in 1..7) {
            // Steps forward through the week with wrap-around on Calendar's 1 to 7 numbering.
            // Example: with Monday to Friday (2 to 6) and today Friday (6), i=1 gives 7, i=2 gives
            // 1 and i=3 gives 2. The result is today's on-line time plus 3 days. The largest added
            // offset, 7 days, is 604,800,000 ms, which stays within Int range.
            val nextDay = (currentDay + i - 1) % 7 + 1
            if (days.contains(nextDay)) {
                // 如果下一天的日期在工作日列表中，则计算下一次上班的时间
                return onLineTimeMill!! + i * 24 * 60 * 60 * 1000 // 增加i天
            }
        }

        // 如果没有找到工作日，则返回一个表示未找到、极端的未来时间
        return Long.MAX_VALUE
    }


    /**
     * An empty workDays returns early, leaving the previous dayNumbers in place. Unrecognised
     * labels add nothing, and repeated labels add repeated entries, which membership tests ignore.
     */
    private fun mapWorkDaysToNumbers() {
        if (workDays.isEmpty()) return
        //清楚之前数据
        dayNumbers.clear()
        workDays.forEach { dayString ->
            when (dayString) {
                "周一" -> dayNumbers.add(Calendar.MONDAY)
                "周二" -> dayNumbers.add(Calendar.TUESDAY)
                "周三" -> dayNumbers.add(Calendar.WEDNESDAY)
                "周四" -> dayNumbers.add(Calendar.THURSDAY)
                "周五" -> dayNumbers.add(Calendar.FRIDAY)
                "周六" -> dayNumbers.add(Calendar.SATURDAY)
                "周日" -> dayNumbers.add(Calendar.SUNDAY)
            }
        }
    }

    /**
     * Turns "hour:minute" into today's timestamp at that time, with seconds set to zero. Example:
     * "09:30" gives today at 09:30:00. Parts after the second are ignored. Null, empty or
     * colon-free input gives 0L, and non-numeric parts make toInt throw NumberFormatException.
     */
    private fun parseTimeToMillis(time: String?): Long {
        if (time.isNullOrEmpty()) return 0L
        val parts = time.split(":")
        if (parts.isEmpty() || parts.size <= 1) return 0L
        val hour = parts[0].toInt()
        val minute = parts[1].toInt()
        val year = DateUtils2.getCurrentYear()
        val month = DateUtils2.getCurrentMonth()
        val day = DateUtils2.getCurrentDay()
        return DateUtils2.toMillis(year, month, day, hour, minute, 0)
    }

    /**
     * Only non-empty values overwrite the current fields, so blank editor input keeps the earlier
     * or default schedule.
     */
    private fun loadSchedule(info: WiEditUpInfo) {
        if (!info.itemSelectList.isNullOrEmpty()) {
            workDays = info.itemSelectList as MutableList<String>
        }
        if (!info.onLineTime.isNullOrBlank()) {
            onLineTime = info.onLineTime!!
        }

        if (!info.offLineTime.isNullOrBlank()) {
            offLineTime = info.offLineTime!!
        }
    }

    private var binding: WiItemMigrantWorkersTabBinding? = null

    private var holder: WiWorkersMHolder? = null

    /**
     * The order matters. The holder is built and filled, then loadSchedule and
     * mapWorkDaysToNumbers prepare the fields onWidgetUpdate reads, and finally the filled item
     * view is captured as previewBitmap.
     */
    override fun bindHolder(bean: WidgetDBBean) {
        holder = WiWorkersMHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.wi_item_migrant_workers_tab, null),
            context!!
        )

        // Binds the generated view binding to the holder's inflated item view and keeps it in the
        // binding field.
        binding = ViewBindings.bind(holder!!.itemView, WiItemMigrantWorkersTabBinding::class.java)

        holder?.position = widgetType!!
        holder?.initViews()

        val info = toEditInfo(bean)
        editInfo = info

        holder?.updateSelection(info)

        loadSchedule(editInfo!!)

        // Must follow loadSchedule, so dayNumbers reflects the labels just loaded.
        mapWorkDaysToNumbers()

        previewBitmap = ImageUtils.view2Bitmap(holder?.itemView)
    }

}
