/*
 * Renders an anniversary widget: it fills an offscreen item layout from the stored bean, draws
 * that layout into a bitmap and sends the bitmap to the home screen inside RemoteViews.
 * refreshWidget only forwards to updateWidgetViews. updateWidgetViews first arms an exact alarm
 * for the next GMT+8 midnight, which starts WiAlarmService with the layout and bean as extras, and
 * then calls bindHolder. bindHolder rebuilds the holder, binding and editInfo fields that the
 * bitmap step reads. releaseResources cancels that alarm for the widget id.
 */
package app.widget

import android.annotation.SuppressLint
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
import service.AppServices as WidgetDbHelper
import app.settings.AlarmHelper
import app.style.WidgetStyler as WidgetRemoteViewsHelper
import app.viewbinding.ViewBindings
import app.base.BaseWidgetProvider
import com.blankj.utilcode.util.ImageUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemDayCommemoration3TabBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiDayCommemoration3Holder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.service.WiAlarmService
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID

/**
 * 纪念日组件
 */
class DayCommemorationWidget2(
    appWidgetId: Int,
    context: Context?,
    rootLayout: Int,
    widgetType: Int,
    dbHelper: WidgetDbHelper?
) : BaseWidgetProvider(appWidgetId, context, rootLayout, widgetType, dbHelper) {

    private var binding: WiItemDayCommemoration3TabBinding? = null
    /**
     * Replaced on every bindHolder call, and updateWidgetViews draws its itemView, so it must be
     * set before the bitmap is taken.
     */
    private var holder: WiDayCommemoration3Holder? = null
    private var editInfo: WiEditUpInfo? = null
    var bgBitmap: Bitmap? = null

    override fun getLayoutId(): Int {
        return R.layout.wi_widget_img
    }

    override fun getClickLayoutId(): Int {
        return 0
    }

    override fun refreshWidget(
        context: Context?, appWidgetManager: AppWidgetManager?, data: WidgetDBBean?, rootLayout: Int
    ) {
        updateWidgetViews(data, rootLayout)
    }

    override fun onReceive(context: Context?, intent: Intent?, appWidgetId: Int?) {

    }

    override fun onEnabled(context: Context?) {
    }

    override fun onDisabled(context: Context?) {

    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {

    }


    /**
     * Inflates with a null parent, so the view is never attached and exists only to be drawn.
     * getContext() and getWidgetType() must be non-null or the !! throws. initViews runs first,
     * then the bean's edit info is bound and used to update the selection.
     */
    override fun bindHolder(t: WidgetDBBean) {
        val inflater = LayoutInflater.from(getContext())
        val view = inflater.inflate(
            R.layout.wi_item_day_commemoration_3_tab, null
        )
        holder = WiDayCommemoration3Holder(view, getContext()!!)
        binding = ViewBindings.bindView(holder!!.itemView, WiItemDayCommemoration3TabBinding::class.java)
        holder?.position = getWidgetType()!!
        holder?.initViews()
        editInfo = buildEditInfo(t)
        holder?.bindEditInfo(editInfo)
        holder?.updateSelection(editInfo)
    }

    /**
     * Null data skips everything and leaves the widget unchanged. The alarm is armed before
     * rendering, so an exception while drawing still leaves the next refresh scheduled.
     */
    fun updateWidgetViews(data: WidgetDBBean?, rootLayout: Int) {
        data?.run {
            // 用闹钟安排每天的定时刷新
            scheduleDailyUpdate(this, rootLayout)
            bindHolder(this)
            val bitmap = ImageUtils.view2Bitmap(holder?.itemView)
            val rootViews = RemoteViews(getContext()?.packageName, rootLayout)
            // Clearing default_main first stops children from earlier updates piling up under the
            // new image.
            rootViews.removeAllViews(R.id.default_main)
            val remoteViews = RemoteViews(getContext()?.packageName, getLayoutId())
            remoteViews.setImageViewBitmap(R.id.image, bitmap)
            WidgetRemoteViewsHelper.applyStyle(getWidgetType(), rootViews)
            rootViews.addView(R.id.default_main, remoteViews)
            // timeStamp must be non-null here or the !! throws. The id comes from a random UUID
            // hash, so it differs on each call.
            AlarmHelper.scheduleUpdate(
                getContext()!!,
                rootViews,
                UUID.randomUUID().hashCode(),
                timeStamp!!,
                componentId
            )
            val appWidgetManager = AppWidgetManager.getInstance(getContext())
            appWidgetManager?.updateAppWidget(appWidgetId, rootViews)
        }

    }

    /**
     * Example: at 15:30 GMT+8 the calendar moves back to 00:00 of that same GMT+8 day.
     * scheduleAlarm then adds INTERVAL_DAY, so the alarm fires at the coming 00:00 GMT+8 whatever
     * the device's own zone.
     */
    fun scheduleDailyUpdate(data: WidgetDBBean, rootLayout: Int) {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).apply {
            timeZone = TimeZone.getTimeZone("GMT+8") // 设置为东八区时间
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val nextMidnight = calendar.timeInMillis // 设置为当天凌晨
        scheduleAlarm(getContext(), rootLayout, data, nextMidnight)
    }

    @SuppressLint("ScheduleExactAlarm")
    fun scheduleAlarm(
        context: Context?,
        rootLayout: Int,
        data: WidgetDBBean,
        nextAlarmTime: Long
    ) {
        val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, WiAlarmService::class.java)
        intent.putExtra("ROOT_LAYOUT", rootLayout)
        intent.putExtra("DB_DATA", data)
        intent.action = "com.talnovex.widget_alarm_update_by_day3"

        // The request code is the widget id and the action is fixed, so rescheduling the same
        // widget gives a matching PendingIntent and replaces its earlier alarm. From Android O on,
        // the service starts as a foreground service.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(
                context, getAppWidgetId(), intent, AlarmHelper.getFlags()
            )
        } else {
            PendingIntent.getService(
                context, getAppWidgetId(), intent, AlarmHelper.getFlags()
            )
        }

        // A one-shot wakeup that fires even while the device is idle. Each pass through
        // updateWidgetViews arms it again.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            nextAlarmTime + AlarmManager.INTERVAL_DAY, pendingIntent
        )
    }

    /**
     * The cancel intent is built from the same widget id and action as scheduleAlarm. appWidgetId
     * and context must be non-null.
     */
    override fun releaseResources(context: Context?, appWidgetId: Int?) {
        bgBitmap?.recycle()
        val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(AlarmHelper.alarmServiceIntent(context, appWidgetId!!, "com.talnovex.widget_alarm_update_by_day3"))
    }

    companion object {
        const val ONE_HOUR_MILLIS = 60 * 60 * 1000L
    }
}
