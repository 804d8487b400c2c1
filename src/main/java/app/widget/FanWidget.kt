/*
 * Shows a fan widget as a prebuilt bitmap inside one of two layouts and switches layouts on each
 * tap, saving the state in the bean's click field. bindHolder inflates the item layout offscreen
 * and draws it into bgBitmap, which refreshWidget and onReceive both put into the bgView image.
 * Every update goes through pushViews, which attaches a fan-toggle broadcast aimed back at the
 * matching provider class, so the next tap reaches onReceive. Widget type 107 picks the larger
 * layouts and provider, and any other type picks the small ones.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RemoteViews
import service.AppServices as WidgetDbHelper
import app.settings.AlarmHelper
import app.settings.ViewUtils
import app.style.WidgetStyler as WidgetRemoteViewsHelper
import app.viewbinding.ViewBindings
import app.base.BaseWidgetProvider
import com.blankj.utilcode.util.ImageUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemFanTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiFanHolder
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider22
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider44
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import com.talnovex.androidacts.lib_biz.bean.click
import java.util.UUID

/**
 * 一个风扇类的组件
 * 每按一下，在点击与未点击两种布局之间切换
 */
class FanWidget(
    appWidgetId: Int,
    context: Context?,
    rootLayout: Int,
    widgetType: Int,
    dbHelper: WidgetDbHelper?
) : BaseWidgetProvider(appWidgetId, context, rootLayout, widgetType, dbHelper) {
    private var binding: WiItemFanTabBinding? = null
    private var holder: WiFanHolder? = null
    private var editInfo: WiEditUpInfo? = null
    /**
     * Set only by bindHolder. Until that runs on this instance, the bgView image gets a null
     * bitmap.
     */
    var bgBitmap: Bitmap? = null


    override fun onEnabled(context: Context?) {
    }

    override fun onDisabled(context: Context?) {

    }

    override fun refreshWidget(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        data: WidgetDBBean?, rootLayout: Int
    ) {
        // The first render always stores click as "1" and shows the getLayoutId() layout, not the
        // click layout.
        data?.let { bean ->
            context?.run {
                val rootViews = RemoteViews(packageName, rootLayout)
                rootViews.removeAllViews(R.id.default_main)
                val remoteViews = RemoteViews(packageName, getLayoutId())
                bean.click = "1"
                getDbHelper()?.updateBean(bean)
                remoteViews.setImageViewBitmap(R.id.bgView, bgBitmap)
                WidgetRemoteViewsHelper.applyStyle(getWidgetType(), rootViews)
                rootViews.addView(R.id.default_main, remoteViews)
                pushViews(rootViews)
            }
        }
    }

    /**
     * 点击切换风扇布局
     */
    override fun onReceive(context: Context?, intent: Intent?, appWidgetId: Int?) {
        // -1 means no widget id. Only the fan-toggle action is handled, and a tap is dropped when
        // ViewUtils.isFastDoubleClick(500) returns true.
        if (appWidgetId != -1 && context != null) {
            val action = intent?.action
            if (action == "com.talnovex.click_change_fan" && !ViewUtils.isFastDoubleClick(500)) {
                // The bean is reloaded by widget id, so the toggle starts from the saved click
                // value rather than from memory.
                val bean = getDbHelper()?.getBeanByAppWidgetId(appWidgetId!!)
                bean?.run {
                    val rootViews = RemoteViews(context.packageName, getRootLayout()!!)
                    rootViews.removeAllViews(R.id.default_main)
                    // When isClicked is true, the stored value becomes "0" and the click layout is
                    // shown. Otherwise it becomes "1" and the normal layout is shown. The bean is
                    // saved before the views are built in both branches.
                    val remoteViews = if (this.isClicked) {
                        click = "0"
                        getDbHelper()?.updateBean(this)
                        RemoteViews(context.packageName, getClickLayoutId())
                    } else {
                        click = "1"
                        getDbHelper()?.updateBean(this)
                        RemoteViews(context.packageName, getLayoutId())
                    }
                    remoteViews?.setImageViewBitmap(R.id.bgView, bgBitmap)
                    WidgetRemoteViewsHelper.applyStyle(getWidgetType(), rootViews)
                    rootViews.addView(R.id.default_main, remoteViews)
                    pushViews(rootViews)
                }
            }
        }
    }

    /**
     * Sends taps on default_main to WiWidgetProvider44 for type 107 or to WiWidgetProvider22 for
     * any other type, carrying this widget id. It then replaces the widget's views.
     */
    fun pushViews(rootViews: RemoteViews) {
        //准备好了才更新组件视图，这里已经是最新的数据了
        // 1. 创建 Intent
        val intent = Intent()
        // 2. 设置 Intent 的 Action 和 Extra
        intent.putExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID, getAppWidgetId()
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        when (getWidgetType()) {
            107 -> {
                intent.setClass(getContext()!!, WiWidgetProvider44::class.java)
            }
            else -> {
                intent.setClass(getContext()!!, WiWidgetProvider22::class.java)
            }
        }
        intent.action = "com.talnovex.click_change_fan"

        // 3. 创建 PendingIntent
        val pendingIntent = PendingIntent.getBroadcast(
            getContext(),
            UUID.randomUUID().hashCode(),
            intent,
            AlarmHelper.getFlags()
        )
        // The click target is attached again on every push, so whichever layout is shown keeps the
        // toggle working.
        rootViews.setOnClickPendingIntent(R.id.default_main, pendingIntent)
        val appWidgetManager = AppWidgetManager.getInstance(getContext())
        appWidgetManager?.updateAppWidget(getAppWidgetId(), rootViews)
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

    override fun releaseResources(context: Context?, appWidgetId: Int?) {
        // A recycled bitmap cannot be drawn, so bindHolder must run again before bgBitmap is
        // reused.
        bgBitmap?.recycle()
    }

    override fun getLayoutId(): Int {
        // Layout for the unclicked state: type 107 gives the larger variant and every other type
        // the small one.
        return when (getWidgetType()) {
            107 -> {
                R.layout.wi_widget_fan_larger
            }
            else -> {
                R.layout.wi_widget_fan_small
            }
        }
    }
    override fun getClickLayoutId(): Int {
        // Layout shown when onReceive finds isClicked true, sized by the same type 107 rule.
        return when (getWidgetType()) {
            107 -> {
                R.layout.wi_widget_fan_larger_click
            }
            else -> {
                R.layout.wi_widget_fan_small_click
            }
        }
    }

    /**
     * Inflates with a null parent, sets the widget type as the holder's position, applies the
     * bean's edit info to the selection, then captures the whole item view as bgBitmap.
     * getContext() and getWidgetType() must be non-null.
     */
    override fun bindHolder(t: WidgetDBBean) {
        val inflater = LayoutInflater.from(getContext())
        val view = inflater.inflate(
            R.layout.wi_item_fan_tab, null
        )
        holder = WiFanHolder(view, getContext()!!)
        binding = ViewBindings.bindView(holder!!.itemView, WiItemFanTabBinding::class.java)
        holder?.position = getWidgetType()!!
        holder?.initViews()
        editInfo = buildEditInfo(t)
        holder?.updateSelection(editInfo)
        // 将视图转换为Bitmap
        bgBitmap = ImageUtils.view2Bitmap(holder?.itemView)
    }

}
