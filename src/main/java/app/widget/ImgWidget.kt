/*
 * Drives an image widget that cycles through a list of pictures on a timer. onBindHolder builds an
 * editor item view and holder from the saved settings. Each onWidgetUpdate calls scheduleUpdate,
 * which sets an exact alarm aimed at WiAlarmService and then draws right away. It loads the next
 * image into the holder, captures the holder's view as a bitmap and pushes that into the widget.
 * onWidgetDeleted rebuilds a matching PendingIntent to cancel the alarm. holder and imgIndex are
 * state kept in this instance across calls.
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
import android.os.SystemClock
import android.view.LayoutInflater
import android.widget.RemoteViews
import app.base.BaseWidgetProvider
import app.settings.AlarmHelper
import service.AppServices as WidgetDbHelper
import app.style.WidgetStyler
import app.viewbinding.ViewBindings
import com.blankj.utilcode.util.ImageUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemImgTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiImgHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.service.WiAlarmService
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean

class ImgWidget(
    appWidgetId: Int,
    context: Context?,
    rootLayout: Int,
    widgetType: Int,
    mDBHelper: WidgetDbHelper?
) : BaseWidgetProvider(appWidgetId, context, rootLayout, widgetType, mDBHelper) {
    var holder: WiImgHolder? = null
    var info: WiEditUpInfo? = null
    var binding: WiItemImgTabBinding? = null

    var bitmap: Bitmap? = null
    /**
     * This is a rotation counter kept only in this instance, advanced once per draw that has
     * images.
     */
    var imgIndex = 0

    /**
     * Setting the field to null after recycling means a second call does nothing, rather than
     * touching an already recycled bitmap.
     */
    fun recycleBitmap() {
        bitmap?.recycle()
        bitmap = null
    }

    /**
     * One call both sets the next alarm and draws the current frame, so calling it again re-arms
     * the timer.
     */
    fun scheduleUpdate(dbBean: WidgetDBBean?, rootLayout: Int) {
        // A null bean or a null loopTime falls back to one hour.
        val loopTime = dbBean?.loopTime ?: HOUR_MILLIS
        val alarmMgr =
            context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The extras carry the root layout and the bean to the service; the action, component and
        // request code are what identify the PendingIntent.
        val intent = Intent(context, WiAlarmService::class.java)
            .putExtra("ROOT_LAYOUT", rootLayout)
            .putExtra("DB_DATA", dbBean)
            .setAction("com.talnovex.widget_alarm_update_by_img")
        // On Android 8.0 and above, a foreground-service PendingIntent is used, and the request
        // code is appWidgetId so each widget gets its own alarm.
        val alarmIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) PendingIntent.getForegroundService(
                context,
                appWidgetId,
                intent,
                AlarmHelper.pendingIntentFlags()
            ) else PendingIntent.getService(
                context,
                appWidgetId,
                intent,
                AlarmHelper.pendingIntentFlags()
            )
        // Elapsed-realtime wakeup ignores wall-clock changes and wakes the device even when idle;
        // with a loopTime of 3,600,000 it fires one hour from now.
        alarmMgr.setExactAndAllowWhileIdle(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + loopTime,
            alarmIntent
        )
        // With a null bean, the alarm is still set but nothing is drawn.
        dbBean?.let {
            val list = it.imgList
            // rotate through the configured images on every update
            list?.takeIf { it.isNotEmpty() }?.let {
                // With three images and imgIndex starting at 0, successive draws show items 0, 1,
                // 2 and then 0 again; with an empty or null list, the holder keeps its current
                // image.
                val data = it[imgIndex++ % it.size]
                holder?.loadImage(data)
            }

            // The old snapshot is freed before the holder view is captured again.
            recycleBitmap()
            bitmap = ImageUtils.view2Bitmap(holder?.itemView)
            val remoteViews = RemoteViews(context?.getPackageName(), rootLayout)
            val mRootLayout = R.id.default_main
            remoteViews.removeAllViews(mRootLayout)
            val rl = RemoteViews(context?.getPackageName(), getLayoutId())
            rl.setImageViewBitmap(R.id.image, bitmap)
            WidgetStyler.applyStyle(
                getWidgetType(),
                remoteViews
            )
            remoteViews.addView(mRootLayout, rl)

            // Unlike in ClockWidget, the request code here is fixed to appWidgetId.
            AlarmHelper.setAlarm(
                context!!,
                remoteViews,
                appWidgetId,
                it.timeStamp!!,
                it.componentId
            )

            // The target is the bean's appWidgetId rather than the constructor value.
            AppWidgetManager.getInstance(context)
                ?.updateAppWidget(it.appWidgetId, remoteViews)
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
        scheduleUpdate(widgetEntity, rootLayout)
    }

    override fun getLayoutId(): Int {
        return R.layout.wi_widget_img
    }

    override fun onWidgetDeleted(context: Context?, appWidgetId: Int?) {
        // Intent.filterEquals ignores extras, so the same action, component and request code find
        // the alarm set earlier; a null appWidgetId throws at the !!.
        val alarmMgr = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // must match the intent used in scheduleUpdate, otherwise the alarm is not cancelled
        val intent = Intent(context, WiAlarmService::class.java)
            .setAction("com.talnovex.widget_alarm_update_by_img")
        val alarmIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) PendingIntent.getForegroundService(
                context,
                appWidgetId!!,
                intent,
                AlarmHelper.pendingIntentFlags()
            ) else PendingIntent.getService(
                context,
                appWidgetId!!,
                intent,
                AlarmHelper.pendingIntentFlags()
            )
        alarmMgr.cancel(alarmIntent)
    }

    override fun onWidgetDisabled(context: Context?) {

    }

    override fun onWidgetReceive(
        context: Context?,
        intent: Intent?,
        appWidgetId: Int?
    ) {

    }

    /**
     * This must run before scheduleUpdate, because that method reads holder; while holder is null,
     * no image is loaded.
     */
    override fun onBindHolder(t: WidgetDBBean) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.wi_item_img_tab, null)
        holder = WiImgHolder(view, context!!)
        binding = ViewBindings.bind(view, WiItemImgTabBinding::class.java)
        holder?.position = getWidgetType()!!
        holder?.initViews()
        info = toEditInfo(t)
        holder?.updateSelection(info)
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

    companion object {
        /**
         * One hour is 3,600,000 ms.
         */
        const val HOUR_MILLIS = 60 * 60 * 1000L
    }
}
