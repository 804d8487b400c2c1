/*
 * Shows a news-style widget as a single image. bindHolder renders an off-screen holder view into
 * previewBitmap, and updateWidget puts that bitmap into RemoteViews, hands a fixed web address to
 * bindUrlClick and pushes the result to AppWidgetManager. Each update also schedules an exact
 * alarm 30 minutes ahead, keyed by the widget id, that starts WiAlarmService with the root layout
 * and the widget data. onWidgetRemoved rebuilds a matching PendingIntent to cancel that alarm and
 * then recycles the bitmap.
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
import androidx.viewbinding.ViewBinding
import service.AppServices as WidgetDbHelper
import app.settings.PendingIntentFlags
import app.styler.WidgetRemoteViewsHelper
import app.viewbinding.ViewBindings
import com.blankj.utilcode.util.ImageUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemZixunMsgTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiZiXunHolder
import com.talnovex.androidacts.implement_module_widget.widget.service.WiAlarmService
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import app.base.BaseWidgetProvider

class ZixunWidget(
    appWidgetId: Int,
    context: Context?,
    rootLayout: Int,
    widgetType: Int,
    mDBHelper: WidgetDbHelper?
) : BaseWidgetProvider(appWidgetId, context, rootLayout, widgetType, mDBHelper) {

    // 缓存的预览图
    var previewBitmap: Bitmap? = null
    /**
     * Holder and binding from the latest bindHolder call; each call replaces both.
     */
    var itemBinding: ViewBinding? = null
    var holder: WiZiXunHolder? = null

    companion object {
        /**
         * 30 × 60 × 1000 = 1,800,000 ms, the delay until the next scheduled refresh.
         */
        const val UPDATE_INTERVAL_MILLIS = 30 * 60 * 1000L // 30分钟
    }

    fun updateWidget(
        bean: WidgetDBBean?,
        rootLayout: Int
    ) {
        // A null bean skips both the alarm and the redraw, so no further refresh gets scheduled
        // from this call.
        if (bean ==null)return
        val am =
            mContext()?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(mContext(), WiAlarmService::class.java)
        intent.putExtra("ROOT_LAYOUT", rootLayout)
        intent.putExtra("DB_DATA", bean)
        intent.action = "com.talnovex.widget_alarm_update_by_zixun"
        // From Android O on, the service is started through a foreground-service PendingIntent,
        // and before that through a plain service one. Using widgetId as the request code gives
        // each widget its own alarm.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PendingIntent.getForegroundService(
                    mContext(),
                    widgetId(),
                    intent,
                    PendingIntentFlags.AlarmHelper.getFlags()
                )
            } else {
                PendingIntent.getService(
                    mContext(),
                    widgetId(),
                    intent,
                    PendingIntentFlags.AlarmHelper.getFlags()
                )
            }
        // The elapsed-realtime clock counts from boot, is unaffected by wall-clock changes, and
        // WAKEUP wakes the device. Allow-while-idle lets the alarm fire in Doze. Trigger time is
        // now plus 1,800,000 ms.
        am.setExactAndAllowWhileIdle(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + UPDATE_INTERVAL_MILLIS,
            pendingIntent
        )
        
        // 更新UI
        bindHolder(bean)

        // 设置 RemoteViews
        val rootView = RemoteViews(mContext()?.packageName, rootLayout)

        // Emptied first so repeated updates do not stack child views.
        val layoutId = R.id.default_main
        // 清空所有子视图
        // 0. 清空 rootView
        rootView.removeAllViews(layoutId)

        val views = RemoteViews(mContext()?.packageName, getLayoutId())

        views.setImageViewBitmap(R.id.image, previewBitmap)

        WidgetRemoteViewsHelper.WidgetUtils.applyWidgetStyle(widgetType(), rootView)

        rootView.addView(layoutId, views)


        // The widget id is passed along with the fixed address as the identifier for the click
        // binding.
        PendingIntentFlags.AlarmHelper.bindUrlClick(
            mContext()!!,
            rootView,
            widgetId(),
            "https://m.weibo.cn/p/106003type=25&t=3&disable_hot=1&filter_type=realtimehot?jumpfrom=weibocom"
        )

        // 更新小部件
        //更新当前Widget
        AppWidgetManager.getInstance(mContext())?.updateAppWidget(widgetId(), rootView)
    }

    override fun onWidgetRemoved(context: Context?, appWidgetId: Int?) {
        val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // 与定时更新时的 PendingIntent 一致才能取消闹钟
        val intent = Intent(context, WiAlarmService::class.java)
        intent.action = "com.talnovex.widget_alarm_update_by_zixun"
        // Extras such as ROOT_LAYOUT and DB_DATA play no part in PendingIntent matching, so the
        // same action, target class, PendingIntent kind and request code are enough to match.
        // appWidgetId must be non-null.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PendingIntent.getForegroundService(
                    context,
                    appWidgetId!!,
                    intent,
                    PendingIntentFlags.AlarmHelper.getFlags()
                )
            } else {
                PendingIntent.getService(
                    context,
                    appWidgetId!!,
                    intent,
                    PendingIntentFlags.AlarmHelper.getFlags()
                )
            }
        alarmManager.cancel(pendingIntent)
        // Once recycled, the bitmap can no longer be drawn.
        previewBitmap?.recycle()
    }

    override fun getWidgetFlags(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        // Every type uses the single image layout.
        return R.layout.wi_widget_img
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        bean: WidgetDBBean?,
        rootLayout: Int
    ) {
        if (bean ==null)return
        updateWidget( bean,  rootLayout)
    }


    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
    }


    override fun onEnabled(context: Context?) {}

    override fun onDisabled(context: Context?) {}

    override fun onRestored(
        context: Context?,
        oldWidgetIds: IntArray?,
        newWidgetIds: IntArray?
    ) {
    }

    override fun onReceive(context: Context?, intent: Intent?, appWidgetId: Int?) {}

    /**
     * Inflates the item layout, wraps it in a holder and binds it, then sets the position to the
     * widget type and runs initViews and updateSelection. The result is snapshotted into
     * previewBitmap. mContext() and widgetType() must be non-null, or the !! operators throw.
     */
    override fun bindHolder(t: WidgetDBBean) {
        val layoutInflater = LayoutInflater.from(mContext())
        val item = layoutInflater.inflate(R.layout.wi_item_zixun_msg_tab, null)
        holder = WiZiXunHolder(item, mContext()!!)
        val v = holder!!.itemView
        itemBinding = ViewBindings.bind(v, WiItemZixunMsgTabBinding::class.java)
        holder!!.position = widgetType()!!
        holder!!.initViews()
        holder!!.updateSelection(toEditUpInfo(t))

        previewBitmap = ImageUtils.view2Bitmap(holder?.itemView)
    }
}
