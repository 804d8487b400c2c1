/*
 * Builds a work-shift countdown widget. bindData reads the stored configuration into workday
 * labels and on/off times. It turns them into Calendar weekday numbers and timestamps on today's
 * date, decides whether now falls inside today's shift, then styles a view holder and snapshots it
 * to a bitmap. updateWidget uses that shared state to pick the title text and colour and to
 * compute the time left. bindTimeViews then shows either a counting-down chronometer or a text
 * clock, attaches the bitmap and click intent, and pushes the RemoteViews. bindData must run
 * before updateWidget, because updateWidget reads from, to, weeks, isWorkDay, inWorkTime and
 * bitmap without recomputing them.
 */
package app.widget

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
import app.base.BaseWidgetProvider
import service.AppServices as WidgetDbHelper
import app.settings.DateUtils2
import app.settings.PendingIntentFlags
import app.style.WidgetStyler as WidgetUtils
import app.viewbinding.ViewBindings
import com.blankj.utilcode.util.ImageUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemMigrantWorkersSTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiWorkersHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import java.util.Calendar
import java.util.UUID

class MigrantWorkerWidget(
    appWidgetId: Int,
    context: Context?,
    rootLayout: Int,
    viewType: Int,
    mDBHelper: WidgetDbHelper?
) : BaseWidgetProvider(appWidgetId, context, rootLayout, viewType, mDBHelper) {

    /**
     * View binding over the holder's inflated item view; it is assigned in bindData and not read
     * elsewhere in this class.
     */
    private var binding: WiItemMigrantWorkersSTabBinding? = null

    private var holder: WiWorkersHolder? = null

    private var bitmap: Bitmap? = null

    /**
     * Weekday labels chosen by the user; it starts with a single label, so a null or empty item
     * list in the edit info still leaves one workday.
     */
    private var selectedWeekdays: MutableList<String> = arrayListOf("周一")
    
    /**
     * Calendar weekday constants derived from selectedWeekdays by mapWeekdaysToNumbers;
     * isTodayWorkDay and calculateNextTime read them.
     */
    private var weeks = mutableListOf<Int>()

    /**
     * On-duty time as an hours:minutes string; it stays empty unless applyEditInfo receives a
     * non-blank value, and parseTime turns an empty value into 0.
     */
    private var onLineTime: String = ""
    
    private var offLineTime: String = ""

    /**
     * True when today is a workday and the clock read in bindData lies between from and to
     * inclusive; it picks both the title text and the holder's working style.
     */
    private var inWorkTime = false


    //当前时间（用于判断是否处于上班/下班)
    private var tt : Long = -1

    //上班的时间戳
    private var from : Long = -1

    //下班的时间戳
    private var to : Long = -1


    private var isWorkDay : Boolean = false

    private var editInfo: WiEditUpInfo? = null


    /**
     * Order matters here: applyEditInfo must fill the weekday and time fields before
     * mapWeekdaysToNumbers and parseTime read them, and holder.working must be set before
     * updateStyle so that the snapshot taken last shows the right style.
     */
    override fun bindData(t: WidgetDBBean) {
        holder = WiWorkersHolder(LayoutInflater.from(context).inflate(
            R.layout.wi_item_migrant_workers_s_tab, null
        ), context!!)
        binding = ViewBindings.bind(holder!!.itemView, WiItemMigrantWorkersSTabBinding::class.java)
        holder!!.position = viewType!!
        holder!!.initViews()
        editInfo = t.toEditInfo()
        holder!!.updateSelection(editInfo!!)
        applyEditInfo(editInfo!!)
        mapWeekdaysToNumbers()
        tt = DateUtils2.now()
        isWorkDay = isTodayWorkDay(weeks)
        from = parseTime(onLineTime)
        to = parseTime(offLineTime)

        // Both ends are inclusive. Example: on 09:00, off 18:00 and now 12:00 on a workday gives
        // true. An empty off time makes to 0, so the result is then always false.
        inWorkTime = isWorkDay && (from <= tt  && tt <= to)

        holder!!.working = inWorkTime
        holder!!.updateStyle(editInfo!!)
        // Snapshot of the fully styled holder view; updateWidget reuses it until the next bindData
        // call.
        bitmap = ImageUtils.view2Bitmap(holder?.itemView)
    }


    override fun onWidgetAction(context: Context?, intent: Intent?, appWidgetId: Int?) {
        when (appWidgetId) {
            (AppWidgetManager.INVALID_APPWIDGET_ID) -> {
            }
            else -> {
                when (intent?.action) {
                    "com.talnovex.widget_change_worker" ->{
                        
                    }
                }
            }

        }
    }

    /**
     * Turns an hours:minutes string into a timestamp on today's date via DateUtils2.toMillis, with
     * seconds set to 0 and any third field ignored. Null, empty or colon-free input gives 0L, and
     * non-numeric hours or minutes make toInt throw NumberFormatException. Example: "18:30" gives
     * today at 18:30:00.
     */
    private fun parseTime(time : String?) : Long{
        if (time.isNullOrEmpty()) return 0L
        val split = time.split(":")
        if (split.isNotEmpty()&& split.size > 1){
            val hours = split[0].toInt()
            val minutes = split[1].toInt()
            val currentYear = DateUtils2.getCurrentYear()
            val currentMonth = DateUtils2.getCurrentMonth()
            val currentDay = DateUtils2.getCurrentDay()

            val res = DateUtils2.toMillis(currentYear, currentMonth, currentDay, hours, minutes, second = 0)

            return res
        }
        return 0L
    }

    /**
     * Scans the next seven days, starting with i = 1, for the first day whose number appears in
     * targetWeekDays, and returns i days in milliseconds plus desTime. The index wraps within
     * 1..7: with a current day of 7 and i = 1, (7 + 0) % 7 + 1 gives 1. With no match the result
     * stays Long.MAX_VALUE and desTime is never unwrapped; on a match a null desTime throws.
     */
    fun calculateNextTime(targetWeekDays: List<Int>, desTime: Long?): Long {
        var timeToNextUtilCorrectDay = Long.MAX_VALUE
        val currentDayOfWeek = DateUtils2.getCurrentDayOfWeek()
        // One day in milliseconds as an Int; i * oneDay peaks at 604,800,000, which is within Int
        // range.
        val oneDay = 24 * 60 * 60 * 1000

        for (i in 1..7) {
            if (targetWeekDays.contains((currentDayOfWeek + i - 1) % 7 + 1)) {
                timeToNextUtilCorrectDay = i * oneDay + desTime!!
                break
            }
        }
        return timeToNextUtilCorrectDay
    }

    private fun mapWeekdaysToNumbers() {
        // An empty selection returns before the clear, so weeks keeps whatever it held before.
        if (selectedWeekdays.isEmpty()) return
        
        // 清空之前的缓存
        weeks.clear()
        
        for (weekday in selectedWeekdays) {
            // Labels outside the seven cases are skipped; a repeated label adds its constant
            // twice, which does not change the contains checks.
            when (weekday) {
                "周一" -> weeks.add(Calendar.MONDAY)
                "周二" -> weeks.add(Calendar.TUESDAY)
                "周三" -> weeks.add(Calendar.WEDNESDAY)
                "周四" -> weeks.add(Calendar.THURSDAY)
                "周五" -> weeks.add(Calendar.FRIDAY)
                "周六" -> weeks.add(Calendar.SATURDAY)
                "周日" -> weeks.add(Calendar.SUNDAY)
            }
        }
    }
    
    override fun releaseBitmap(context: Context?, appWidgetId: Int?) {
        // Recycles the snapshot; the bitmap field still references it afterwards.
        bitmap?.recycle()
    }

    /**
     * viewType 139 and 330 each select a child layout; any other value returns 0, which
     * updateWidget then passes as the child layout id.
     */
    override fun getLayoutId(): Int {
        // 根据viewType返回相应的布局ID
        return when (viewType) {
            139 -> {
                R.layout.wi_widget_s_worker
            }
            330 -> {
                R.layout.wi_widget_m_worker
            }
            else -> 0
        }
    }


    private fun bindTimeViews(
        data: WidgetDBBean?,
        child: RemoteViews, views: RemoteViews,
        timeInMills : Long,

        context: Context?, appWidgetManager: AppWidgetManager?, from: Long, to: Long, isWorkDay: Boolean
    ) {
        if (data == null) return

        // The time is read again here, so chronometer visibility follows the current clock, while
        // the title set in updateWidget follows inWorkTime from bindData.
        val tt = DateUtils2.now()
        
    // ---------展示倒计时样式----------
        if (isWorkDay &&  from  <= tt && tt <= to) {
            child.setViewVisibility(R.id.chronometerView, View.VISIBLE)
            // The base lies timeInMills ahead on the elapsed-realtime clock, so in countdown mode
            // the chronometer shows the time left until the off time. Example: off at 18:00 and
            // now 17:30 gives a base 1,800,000 ms ahead and a display starting at 30:00.
            child.setChronometer(R.id.chronometerView, SystemClock.elapsedRealtime() + timeInMills ,"%s",true)
            child.setViewVisibility(R.id.textClock, View.GONE)
       } else {
        child.setViewVisibility(R.id.textClock, View.VISIBLE)
            // The chronometer is hidden with INVISIBLE and keeps its space, whereas the text clock
            // is removed with GONE in the other branch.
            child.setViewVisibility(R.id.chronometerView, View.INVISIBLE)
       }

        // API 24 起支持倒计时模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            child.setChronometerCountDown(R.id.chronometerView, true)

        }

        child.setImageViewBitmap(R.id.image, this@MigrantWorkerWidget.bitmap)
        WidgetUtils.applyStyle(viewType, views)
        views.addView(R.id.default_main, child)
        // A fresh random request code on every update keeps this PendingIntent from matching one
        // created earlier with a different code.
        val code = UUID.randomUUID().hashCode()
        // context and data.timeStamp are force-unwrapped, so a null in either one throws here.
        PendingIntentFlags.bindClickIntent(context!!, views, code ,data.timeStamp!!,data.componentId)
        // Pushes under the widget id given to the constructor.
        appWidgetManager?.updateAppWidget(appWidgetId, views)
    }

    /**
     * 更新Widget的UI
     * @param context 广播上下文
     * @param appWidgetManager Widget管理器
     * @param data 配置类
     * @param id 对应需要被填充的 "容器"
     */
    override fun updateWidget(context: Context?, appWidgetManager: AppWidgetManager?, data: WidgetDBBean?, id: Int) {
        if (context == null) return
        calculateNextTime(weeks, from)
        // Milliseconds from now until today's off time. The value is negative once that time has
        // passed, and hugely negative when to is 0.
        val delta = to - System.currentTimeMillis()

        val views = RemoteViews(context.packageName, id)
        // Clearing the container first keeps repeated updates from stacking child views.
        views.removeAllViews(R.id.default_main)
        val child = RemoteViews(
            context.packageName,
            getLayoutId()
        )
        if (!data?.titleColor.isNullOrEmpty()) {
            val color = data?.titleColor

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // titleColor must be in a format it accepts.
            if (!color.isNullOrEmpty() && !color.isBlank()) {
                child.setTextColor(R.id.title, Color.parseColor(color))
                child.setTextColor(R.id.chronometerView, Color.parseColor(color))
                child.setTextColor(R.id.textClock, Color.parseColor(color))

            }

        }


        // Uses the flag computed in bindData rather than a fresh time check.
        if (inWorkTime ) {
            child.setTextViewText(R.id.title, "距离下班：")
        } else {
            child.setTextViewText(R.id.title, "休息中：")
        }


        bindTimeViews(data,child,views,delta,context,appWidgetManager,from,to,isWorkDay)
    }

    /**
     * Returns whether today's day-of-week number from DateUtils2 is in targetWeekDays; every pass
     * tests the same value, so the result equals a single contains check.
     */
    private fun isTodayWorkDay(targetWeekDays: List<Int>): Boolean {
        var wd = false
        val currentDayOfWeek = DateUtils2.getCurrentDayOfWeek()
        for (i in 1..7) {
            if (targetWeekDays.contains(currentDayOfWeek)) {
                wd = true
                break
            }
        }
        return wd
    }

    /**
     * Copies the edit info into the fields; null, empty or blank values leave the current value in
     * place, so earlier or default settings survive a partial configuration.
     */
    private fun applyEditInfo(info: WiEditUpInfo) {
        // 更新选择的工作日
        info.itemSelectList?.let { items ->
            if (items.isNotEmpty()) {
                selectedWeekdays = items as MutableList<String>
            }
        }
        
        // 更新上班时间
        info.onLineTime?.let { time ->
            if (time.isNotEmpty() && !time.isBlank()) {
                onLineTime = time
            }
        }
        
        // 更新下班时间
        info.offLineTime?.let { time ->
            if (time.isNotEmpty() && !time.isBlank()) {
                offLineTime = time
            }
        }
        

    }

    override fun getStyleFlags(): Int {
        return 0
    }

    override fun onWidgetEnabled(context: Context?) {
    }

    override fun onWidgetDisabled(context: Context?) {

    }

    override fun onWidgetRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
    }

    override fun onWidgetOptionsChanged(
        context: Context?, appWidgetManager: AppWidgetManager?,
        appWidgetId: Int, newOptions: Bundle?
    ) {
    }

}
