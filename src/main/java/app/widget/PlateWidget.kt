/*
 * Renders a plate-style widget as a single image. bindData inflates one of two item layouts
 * according to viewType, lets the matching holder bind and select the stored edit info, and
 * snapshots the result to a bitmap. updateWidget then clears the container and puts the bitmap
 * into the child layout if it is still usable. It also applies the style for viewType, attaches a
 * click intent and pushes the views. bindData must run first for an image to appear.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RemoteViews
import app.base.BaseWidgetProvider
import service.AppServices as WidgetDbHelper
import app.settings.PendingIntentFlags
import app.style.WidgetStyler as WidgetUtils
import com.blankj.utilcode.util.ImageUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiLuPaiMHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiLuPaiSHolder
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import java.util.UUID

class PlateWidget(
    appWidgetId: Int,
    context: Context?,
    rootLayout: Int,
    widgetType: Int,
    mDBHelper: WidgetDbHelper?
) : BaseWidgetProvider(appWidgetId, context, rootLayout, widgetType, mDBHelper) {

    /**
     * Snapshot from bindData; it stays null when viewType is neither 101 nor 102.
     */
    private var bitmap: Bitmap? = null

    override fun bindData(t: WidgetDBBean) {
        // viewType 101 and 102 use different item layouts and holder classes but the same binding
        // steps; other values set nothing.
        when(viewType){
            101 -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.wi_item_lupai_small_tab,null)
                val holder = WiLuPaiSHolder(itemView,context!!)
                holder.position = viewType!!
                holder.initViews()
                val info = t.toEditInfo()
                holder.bindEditInfo(info)
                holder.updateSelection(info)
                bitmap = ImageUtils.view2Bitmap(holder.itemView)
            }
            102 -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.wi_item_lupai_mid_tab,null)
                val holder = WiLuPaiMHolder(itemView,context!!)
                holder.position = viewType!!
                holder.initViews()
                val info = t.toEditInfo()
                holder.bindEditInfo(info)
                holder.updateSelection(info)
                bitmap = ImageUtils.view2Bitmap(holder.itemView)
            }

        }
    }

    override fun onWidgetAction(context: Context?, intent: Intent?, appWidgetId: Int?) {

    }

    override fun releaseBitmap(context: Context?, appWidgetId: Int?) {
        // Recycled here; updateWidget checks isRecycled before reusing it.
        bitmap?.recycle()
    }

    override fun getLayoutId(): Int {
        return R.layout.wi_widget_lupai
    }

    /**
     * 更新Widget的UI
     * @param context 广播上下文
     * @param appWidgetManager Widget管理器
     * @param data 配置类
     * @param id 对应需要被填充的 "容器"
     */
    override fun updateWidget(context: Context?, appWidgetManager: AppWidgetManager?, data: WidgetDBBean?, id: Int) {
        // Without data nothing is pushed, so the widget keeps its previous content.
        if (data == null) return
        //创建容器,用该id来填充
        val views = RemoteViews(context?.packageName,id)

        //子布局
        val child =
            RemoteViews(context?.packageName,
                getLayoutId()
            )

        views.removeAllViews(R.id.default_main)
        // Skipping a recycled bitmap keeps RemoteViews from receiving an image that can no longer
        // be drawn; the child is then added without an image.
        if (bitmap != null && !bitmap!!.isRecycled) {
            child.setImageViewBitmap(R.id.image,bitmap)
        }

        WidgetUtils.applyStyle(viewType,views)

        views.addView(R.id.default_main,child)
        // A random request code on each update keeps the click PendingIntent distinct from ones
        // made earlier with other codes.
        val code = UUID.randomUUID().hashCode()
        // context and data.timeStamp are force-unwrapped and throw when null, even though context
        // was treated as nullable above.
        PendingIntentFlags.bindClickIntent(context!!,views,code,data.timeStamp!!,data.componentId)

        // Pushes under the constructor's widget id; the id parameter only selects the container
        // layout.
        appWidgetManager?.updateAppWidget(appWidgetId, views)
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
