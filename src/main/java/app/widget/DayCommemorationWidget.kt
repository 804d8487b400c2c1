/*
 * Renders a day-commemoration item as one bitmap inside a home-screen widget and renders it again
 * each day. onWidgetUpdate passes the stored WidgetDBBean to renderWidget. renderWidget first
 * books the next alarm, then inflates and fills the item view through bindData, takes a snapshot
 * of that view and pushes it into the widget's RemoteViews with a click intent. The alarm targets
 * WiAlarmService and carries the layout and the bean as extras. holder, binding and editInfo are
 * replaced on every bindData call.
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
import androidx.annotation.LayoutRes
import app.base.BaseWidgetProvider
import service.AppServices as WidgetDbHelper
import app.settings.PendingIntentFlags
import app.setup.WidgetSetup
import app.viewbinding.ViewBindings
import com.blankj.utilcode.util.ImageUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemDayCommemorationTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiDayCommemorationHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.service.WiAlarmService
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID

class DayCommemorationWidget(
  appWidgetId: Int,
  context: Context?,
  @LayoutRes rootLayout: Int,
  widgetType: Int,
  mDBHelper: WidgetDbHelper?
) : BaseWidgetProvider(appWidgetId, context, rootLayout, widgetType, mDBHelper) {

  /**
   * binding and holder stay null until bindData first runs, and each later call replaces them.
   */
  var binding: WiItemDayCommemorationTabBinding? = null
  var holder: WiDayCommemorationHolder? = null
  /**
   * Built from the bean by toEditInfo, then used to set both the holder's content and its
   * selection.
   */
  var editInfo: WiEditUpInfo? = null

  /**
   * 指定时间间隔
   */
  override val defaultInterval: Int
    get() = 0

  override fun getLayoutId(): Int =
    R.layout.wi_widget_img

  /**
   * Each call inflates a new item view and replaces `holder` and `binding`. `context` must be
   * non-null here.
   */
  override fun bindData(t: WidgetDBBean) {
    val v = LayoutInflater.from(context).inflate(R.layout.wi_item_day_commemoration_tab, null)
    holder = WiDayCommemorationHolder(v, context!!)
    binding = ViewBindings.bindView(holder!!.itemView, WiItemDayCommemorationTabBinding::class.java)

    // The holder's position is set to the widget type. The non-null assertion throws if
    // getWidgetType returns null.
    holder?.position = getWidgetType()!!
    holder?.initViews()
    editInfo = toEditInfo(t)
    holder?.bindEditInfo(editInfo)
    holder?.updateSelection(editInfo)
  }

  override fun onWidgetUpdate(context: Context?, appWidgetManager: AppWidgetManager?, t: WidgetDBBean?, layoutId: Int) {
    renderWidget(t, layoutId)
  }

  override fun onBroadcast(context: Context?, intent: Intent?, appWidgetId: Int?) {
  }

  override fun onEnabled(context: Context?) {
  }

  override fun onDisabled(context: Context?) {
  }

  override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
  }

  override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
  }

  var bitmap: Bitmap? = null
  
  /**
   * Does nothing for a null bean. Otherwise the alarm is booked before rendering, so an exception
   * later in this method, such as a null timeStamp, still leaves the next midnight update
   * scheduled.
   */
  fun renderWidget(t: WidgetDBBean?, layoutId: Int) {
    if (null == t) return
    scheduleDailyUpdate(t, layoutId)
    bindData(t)
    // Snapshot of the freshly bound item view; the widget shows only this image.
    val bitmap = ImageUtils.view2Bitmap(holder?.itemView)
    // The outer views use the layoutId passed in, while the inner image views use this widget's
    // own layoutId property. default_main is emptied first so that repeated renders do not stack
    // copies.
    val views = RemoteViews(context?.packageName, layoutId)
    views.apply {
      removeAllViews(R.id.default_main)
      val origin = RemoteViews(context?.packageName, this@DayCommemorationWidget.layoutId).apply {
        setImageViewBitmap(R.id.image, bitmap)
      }
      WidgetSetup.setUpWidget(appWidgetId, views)
      // The click intent that follows gets a new random request code on every render.
      addView(R.id.default_main, origin)

      // PendingIntent點擊
      PendingIntentFlags.attachClickIntent(
        context!!,
        this,
        UUID.randomUUID().hashCode(),
        t.timeStamp!!,
        t.componentId
      )
    }

    // The update goes to the id stored in the bean, not to the constructor's appWidgetId.
    AppWidgetManager.getInstance(context)?.updateAppWidget(t.appWidgetId, views)
  }

  /**
   * Recycles the bitmap field and cancels the alarm built from appWidgetId and the by-day action.
   * context and appWidgetId must both be non-null.
   */
  override fun cancelAlarm(context: Context?, appWidgetId: Int?) {
    bitmap?.recycle()
    val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.cancel(PendingIntentFlags.AlarmHelper.alarmServiceIntent(context, appWidgetId!!, "com.talnovex.widget_alarm_update_by_day"))
  }

  companion object {
    /**
     * One hour is 3,600,000 ms; times 24 this gives the 86,400,000 ms offset that scheduleAlarm
     * adds.
     */
    const val HOUR_MILLIS = 3600L * 1000L
  }

  // region Alarm
  fun scheduleDailyUpdate(t: WidgetDBBean?, layoutId: Int) {
    // 设置为东八区(北京、重庆、新加坡、中国香港、台北、马尼拉)
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).apply {
      timeZone = TimeZone.getTimeZone("GMT+8")
    }

    // Truncates the time to 00:00:00.000 of the current day in GMT+8. For example, 15:30 becomes
    // 00:00 of the same day, and scheduleAlarm's +24 h then makes it the next midnight.
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0

    // 设置闹钟
    scheduleAlarm(context, layoutId, t, calendar.timeInMillis)
  }

  /**
   * intervalMillis is used as an absolute RTC time, and the alarm fires 24 h after it. On Android
   * O and later the PendingIntent starts WiAlarmService as a foreground service, and on earlier
   * versions as a plain service. Both use requestCode and PendingIntentFlags.getFlags().
   */
  fun scheduleAlarm(context: Context?, layoutId: Int, t: WidgetDBBean?, intervalMillis: Long) {
    val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(context, WiAlarmService::class.java).apply {
      putExtra("ROOT_LAYOUT", layoutId)
      putExtra("DB_DATA", t)
      action = "com.talnovex.widget_alarm_update_by_day"
    }
    val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      PendingIntent.getForegroundService(
        context,
        requestCode,
        intent,
        PendingIntentFlags.getFlags()
      )
    } else {
      PendingIntent.getService(
        context,
        requestCode,
        intent,
        PendingIntentFlags.getFlags()
      )
    }
    // A one-shot exact alarm that may also fire in Doze; the following day needs this method to be
    // called again.
    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, intervalMillis + HOUR_MILLIS * 24, pendingIntent)
  }
  // endregion Alarm
}
