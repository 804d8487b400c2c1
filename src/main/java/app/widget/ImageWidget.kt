/*
 * Shows a rotating image from the bean's imgList as a bitmap snapshot and advances it with an
 * exact alarm. Each refreshWidget call first schedules the next alarm to WiAlarmService, carrying
 * the bean and root layout. It then loads the next image into the holder, snapshots the holder's
 * view and pushes the RemoteViews. bind must run before the first refresh, so that holder exists.
 * releaseResources cancels the pending alarm, which ends the loop.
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
import app.style.WidgetStyler as WidgetRemoteViewsHelper
import service.AppServices as WidgetDbHelper
import app.settings.PendingIntentFlags
import app.viewbinding.ViewBindings
import com.blankj.utilcode.util.ImageUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemImgTab149Binding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiImg149Holder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.service.WiAlarmService
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import app.base.BaseWidgetProvider

class ImageWidget(
    appWidgetId: Int,
    context: Context?,
    rootLayout: Int,
    widgetType: Int,
    mDBHelper: WidgetDbHelper?
) : BaseWidgetProvider(appWidgetId, context, rootLayout, widgetType, mDBHelper) {

    var holder: WiImg149Holder? = null
    var binding: WiItemImgTab149Binding? = null

    var previewBitmap: Bitmap? = null
    /**
     * Counts refreshes; taken modulo the list size, it picks which image to show.
     */
    var imageIndex: Int = 0
    var editInfo: WiEditUpInfo? = null
    override fun getLayoutId(): Int {
        return R.layout.wi_widget_img
    }

    /**
     * Each system update both reschedules the alarm and advances to the next image.
     */
    override fun onUpdate(context: Context?, manager: AppWidgetManager?, bean: WidgetDBBean?, rootLayout: Int) {
        refreshWidget(bean, rootLayout)
    }

    /**
     * The field is cleared after recycling, so no recycled bitmap stays referenced.
     */
    fun recycleBitmap() {
        previewBitmap?.apply {
            recycle()
        }
        previewBitmap = null
    }

    fun refreshWidget(bean: WidgetDBBean?,rootLayout: Int){
        // A null bean or a null loopTime falls back to one hour, 3,600,000 ms.
        val intervalMillis = bean?.loopTime?:DEFAULT_LOOP_INTERVAL_MS
        // The cast throws if context is null, because the call then yields null.
        val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, WiAlarmService::class.java)
        intent.putExtra("ROOT_LAYOUT", rootLayout)
        intent.putExtra("DB_DATA", bean)
        intent.action = "com.talnovex.widget_alarm_update_by_img_149"
        // On API 26 and later the alarm must start a foreground service. The request code is
        // appWidgetId, so each widget gets its own PendingIntent, and scheduling again with a
        // matching one replaces the earlier alarm.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(
                context,
                appWidgetId,
                intent,
                PendingIntentFlags.pendingFlags()
            )
        } else {
            PendingIntent.getService(
                context,
                appWidgetId,
                intent,
                PendingIntentFlags.pendingFlags()
            )
        }
        // Measured on the elapsed-realtime clock, so wall-clock changes do not shift the alarm;
        // with the default interval it fires one hour from now, even in idle mode.
        val nextTriggerTime = SystemClock.elapsedRealtime() + intervalMillis
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            nextTriggerTime,
            pendingIntent
        )

        // The alarm is set before this check, so a null bean still keeps the loop running on the
        // default interval but draws nothing.
        if(null == bean) return
        if(null != bean.imgList && bean.imgList!!.isNotEmpty()){
            val lineList = bean.imgList!!
            // Post-increment makes the first refresh use index 0; with three images the order is
            // 0, 1, 2, 0 and so on.
            val index = imageIndex++
            val imgLine = lineList[index % lineList.size]
            holder?.loadImage(imgLine)
        }

        // With an empty or null imgList no new image is loaded, and the holder's current view is
        // snapshotted again.
        recycleBitmap()
        val itemView = holder?.itemView

        previewBitmap = ImageUtils.view2Bitmap(itemView)

        val mainLayout = RemoteViews(context?.packageName, rootLayout)
        mainLayout.removeAllViews(R.id.default_main)
        val subLayout = RemoteViews(context?.packageName, getLayoutId())
        subLayout.setImageViewBitmap(R.id.image, previewBitmap)
        WidgetRemoteViewsHelper.applyStyle(widgetType, mainLayout)
        mainLayout.addView(R.id.default_main, subLayout)

        // timeStamp!! throws if the bean carries no timestamp.
        PendingIntentFlags.setWidgetUpdate(
            context!!,
            mainLayout,
            appWidgetId,
            bean.timeStamp!!,
            bean.componentId
        )

        val widgetManager = AppWidgetManager.getInstance(context)
        // The update targets bean.appWidgetId, while the alarm request code above uses this
        // object's appWidgetId.
        widgetManager?.updateAppWidget(bean.appWidgetId, mainLayout)
    }

    /**
     * AlarmManager.cancel removes the alarm whose PendingIntent matches the one given; the helper
     * builds it from the widget id and the same action string used in refreshWidget.
     */
    override fun releaseResources(context: Context?, appWidgetId: Int?) {
        val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(PendingIntentFlags.AlarmHelper.alarmServiceIntent(context, appWidgetId!!, "com.talnovex.widget_alarm_update_by_img_149"))
    }

    /**
     * Unlike the decision widget, bind takes no snapshot; the first refreshWidget call takes it.
     */
    override fun bind(t: WidgetDBBean) {
        val itemView = LayoutInflater.from(context).inflate(R.layout.wi_item_img_tab_149, null)
        holder = WiImg149Holder(itemView, context!!)
        binding = ViewBindings.getBinding(itemView, WiItemImgTab149Binding::class.java)
        holder?.position = widgetType!!
        holder?.initViews()
        editInfo = buildEditInfo(t)
        holder?.updateSelection(editInfo)
    }

    override fun onEnabled(context: Context?) {

    }

    override fun getLayoutFlags(): Int {
        return 0
    }

    override fun onDisabled(context: Context?) {
    }

    override fun onRestored(
        context: Context?,
        appWidgetIds: IntArray?,
        oldAppWidgetIds: IntArray?
    ) {
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        manager: AppWidgetManager?,
        appWidgetId: Int,
        bundle: Bundle?
    ) {
    }

    /**
     * Taps are not handled; only the alarm loop changes the image.
     */
    override fun onReceive(context: Context?, intent: Intent?, appWidgetId: Int?) {

    }

    companion object{
        const val DEFAULT_LOOP_INTERVAL_MS = 60 * 60 * 1000L
    }
}
