/*
 * Renders a battery capsule widget as a single bitmap inside RemoteViews. bindHolder inflates one
 * of three capsule item layouts chosen by widgetType, fills it from the bean's edit info and
 * snapshots it into previewBitmap. pushUpdate then puts that bitmap in a child RemoteViews, nests
 * it under the root layout's default_main container, binds the alarm and pushes the result through
 * AppWidgetManager. bindHolder must therefore run before pushUpdate, or the image view gets a null
 * or stale bitmap. Every lifecycle callback except onWidgetUpdate has an empty body.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RemoteViews
import service.AppServices as WidgetDbHelper
import com.blankj.utilcode.util.ImageUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiBatteryCapsule2Holder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiBatteryCapsuleHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiBatteryCapsuleMidHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiUpBaseHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import app.base.BaseWidgetProvider
import app.style.WidgetStyler
import app.settings.AlarmHelper

class BatteryWidget(
    appWidgetId: Int,
    context: Context?,
    rootLayout: Int,
    widgetType: Int,
    dbHelper: WidgetDbHelper?,
) : BaseWidgetProvider(appWidgetId, context, rootLayout, widgetType, dbHelper) {

    /**
     * Delegates straight to pushUpdate. The passed context and manager are ignored, because
     * pushUpdate uses the instance context and fetches its own AppWidgetManager.
     */
    override fun onWidgetUpdate(
        context: Context?,
        manager: AppWidgetManager?,
        bean: WidgetDBBean?,
        rootLayout: Int,
    ) {
        pushUpdate(bean, rootLayout)
    }

    override fun onReceive(context: Context?, intent: Intent?, appWidgetId: Int?) {

    }


    override fun onEnabled(context: Context?) {

    }

    override fun onDeleted(context: Context?, appWidgetId: Int?) {

    }

    override fun onDisabled(context: Context?) {
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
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
     * Edit info derived from the bean most recently passed to bindHolder.
     */
    private var editInfo: WiEditUpInfo? = null

    /**
     * Snapshot of the inflated capsule view, written by bindHolder and read by pushUpdate; each
     * bindHolder call replaces it.
     */
    private var previewBitmap: Bitmap? = null

    /**
     * Frees the old bitmap's pixel memory before bindHolder replaces it. It also clears the field,
     * so a recycled bitmap is never handed to setImageViewBitmap.
     */
    private fun recycleBitmap() {
        if (previewBitmap != null)
            previewBitmap!!.recycle()
        previewBitmap = null
    }

    override fun getLayoutId(): Int {
        return R.layout.wi_widget_battery1
    }

    /**
     * Rebuilds the whole widget tree on every call instead of patching it. bean must be non-null
     * with a non-null timeStamp, and context must be set, or the !! operators throw before
     * anything is pushed.
     */
    fun pushUpdate(
        bean: WidgetDBBean?,
        rootLayout: Int,
    ) {

        //清空RL
        val views = RemoteViews(
            context?.packageName, rootLayout
        )

        // Clearing default_main first stops repeated updates from stacking a second child layout
        // under the first.
        views.removeAllViews(R.id.default_main)

        val views1 = RemoteViews(
            context?.packageName,
            getLayoutId()
        )

        // Passes null here until bindHolder has produced a snapshot.
        views1.setImageViewBitmap(R.id.image, previewBitmap)

        //style
        WidgetStyler.applyWidgetStyle(widgetType, views)
        //更新
        views.addView(R.id.default_main, views1)

        // The alarm is bound with this instance's appWidgetId, while the final update below
        // targets bean.appWidgetId.
        AlarmHelper.bindAlarm(
            context!!,
            views,
            appWidgetId,
            bean?.timeStamp!!,
            bean.componentId
        )

        val manager = AppWidgetManager.getInstance(context)
        manager?.updateAppWidget(bean.appWidgetId, views)

    }

    /**
     * Chooses the capsule layout by widgetType: 260, 240 and 250 each map to one holder. Any other
     * value leaves view null, so the safe-call holder steps below do nothing.
     */
    override fun bindHolder(bean: WidgetDBBean) {
        var view: WiUpBaseHolder<*>? = null

        //按样式选择电池胶囊布局
        when (widgetType) {
            260 -> {
                view = WiBatteryCapsuleHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.wi_item_battery_capsule_tab, null),
                    context!!
                )
            }

            240 -> {
                view = WiBatteryCapsule2Holder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.wi_item_battery_capsule2_tab, null),
                    context!!
                )

            }

            250 -> {
                view = WiBatteryCapsuleMidHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.wi_item_battery_capsule_mid_tab, null),
                    context!!
                )
            }

        }

        view?.position = widgetType!!
        view?.initViews()

        val info = toEditInfo(bean)
        editInfo = info

        view?.updateSelection(info)

        // Recycling before reassigning releases the previous snapshot's memory once the new one
        // takes its place.
        recycleBitmap()

        previewBitmap = ImageUtils.view2Bitmap(view?.itemView)

    }
}
