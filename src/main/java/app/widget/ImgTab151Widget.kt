/*
 * Shows a rotating picture in a home-screen widget. Each update books the next alarm, steps to the
 * next image URL in the bean's list, takes a snapshot of the image item view and pushes it into
 * the widget with a click intent. The one-shot alarm carries the layout and the bean to
 * WiAlarmService. imgHolder is created only by bindData, so bindData must run before
 * updateImageWidget can load or draw an image. imageIndex persists on this instance across
 * updates.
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
import androidx.annotation.LayoutRes
import app.base.BaseWidgetProvider
import service.AppServices as WidgetDbHelper
import app.settings.PendingIntentFlags
import app.setup.WidgetSetup
import app.viewbinding.ViewBindings
import com.blankj.utilcode.util.ImageUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemImgTab151Binding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiImg151Holder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.service.WiAlarmService
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean

class ImgTab151Widget(
  appWidgetId: Int,
  context: Context?,
  @LayoutRes rootLayout: Int,
  widgetType: Int,
  mDBHelper: WidgetDbHelper?
) : BaseWidgetProvider(appWidgetId, context, rootLayout, widgetType, mDBHelper) {

  override val defaultInterval: Int
    get() = 0

  override fun getLayoutId(): Int =
    R.layout.wi_widget_img

  override fun onWidgetUpdate(context: Context?, appWidgetManager: AppWidgetManager?, t: WidgetDBBean?, layoutId: Int) {
    updateImageWidget(t, layoutId)
  }

  /**
   * updateImageWidget reads imgHolder but never creates it.
   */
  var binding: WiItemImgTab151Binding? = null
  var imgHolder: WiImg151Holder? = null
  var editInfo: WiEditUpInfo? = null
  /**
   * Index into imgList for the next update. It only grows and is reduced modulo the list size when
   * used.
   */
  var imageIndex = 0

  var bitmap: Bitmap? = null
  /**
   * Recycles the previous snapshot before a new one is taken, so this widget holds at most one
   * bitmap.
   */
  fun recycleBitmap() {
    bitmap?.recycle()
    bitmap = null
  }
  
  /**
   * A null bean still books the next alarm, with a one-hour interval, before returning. loopTime
   * is added to elapsedRealtime, so it is read as milliseconds.
   */
  fun updateImageWidget(t: WidgetDBBean?, layoutId: Int) {
    // 定义闹钟的间隔时间
    val intervalMillis = t?.loopTime ?: HOUR_MILLIS

    // 创建闹钟
    val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(context, WiAlarmService::class.java).apply {
      putExtra("ROOT_LAYOUT", layoutId)
      putExtra("DB_DATA", t)
      action = "com.talnovex.widget_alarm_update_by_img_151"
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

    // Elapsed realtime counts from now, unaffected by wall-clock changes. For example, a loopTime
    // of 600000 fires about ten minutes later.
    alarmManager.setExactAndAllowWhileIdle(
      AlarmManager.ELAPSED_REALTIME_WAKEUP,
      SystemClock.elapsedRealtime() + intervalMillis,
      pendingIntent
    )

    if (null == t) return

    // 更新小部件的图片
    val imageUrls = t.imgList
    // A null or empty list leaves the holder's current image in place. With three URLs, successive
    // calls use indices 0, 1, 2, 0 and so on.
    if (!imageUrls.isNullOrEmpty()) {
      // 每次更新依次轮换到下一张图片
      val imageUrl = imageUrls[imageIndex++ % imageUrls.size]
      // The load is skipped if bindData has not yet created imgHolder.
      imgHolder?.loadImage(imageUrl)
    }

    recycleBitmap()
    bitmap = ImageUtils.view2Bitmap(imgHolder?.itemView)
    // default_main is cleared before the image layout is added, so repeated updates keep a single
    // child.
    val views = RemoteViews(context?.packageName, layoutId)
    views.apply {
      removeAllViews(R.id.default_main)
      val origin = RemoteViews(context?.packageName, this@ImgTab151Widget.layoutId).apply {
        setImageViewBitmap(R.id.image, bitmap)
      }
      WidgetSetup.setUpWidget(appWidgetId, views)
      addView(R.id.default_main, origin)

      // PendingIntent點擊
      PendingIntentFlags.attachClickIntent(
        context!!,
        this,
        requestCode,
        t.timeStamp!!,
        t.componentId
      )
    }

    // The update goes to the bean's appWidgetId. t.timeStamp must be non-null for the click intent
    // above.
    AppWidgetManager.getInstance(context)?.updateAppWidget(t.appWidgetId, views)
  }

  companion object {
    const val HOUR_MILLIS = 3600L * 1000L
  }

  /**
   * Cancels the alarm built from requestCode and the img-151 action. context must be non-null for
   * the cast.
   */
  override fun cancelAlarm(context: Context?, appWidgetId: Int?) {
    val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.cancel(PendingIntentFlags.AlarmHelper.alarmServiceIntent(context, requestCode, "com.talnovex.widget_alarm_update_by_img_151"))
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

  /**
   * This replaces the holder and binding with a freshly inflated item view. `context` must be
   * non-null.
   */
  override fun bindData(t: WidgetDBBean) {
    val v = LayoutInflater.from(context).inflate(R.layout.wi_item_img_tab_151, null)
    imgHolder = WiImg151Holder(v, context!!)
    binding = ViewBindings.bindView(imgHolder!!.itemView, WiItemImgTab151Binding::class.java)

    // The holder's position is set to the widget type. The assertion throws if getWidgetType
    // returns null.
    imgHolder?.position = getWidgetType()!!
    imgHolder?.initViews()
    // Only the selection is applied here; updateImageWidget loads the picture itself.
    editInfo = toEditInfo(t)
    imgHolder?.updateSelection(editInfo)
  }
}
