/*
 * Draws an air-conditioner toggle as a home-screen widget and flips its state on tap. bindItem
 * inflates an item layout into holder, and buildRemoteViews renders that view into bitmap and
 * wraps it in RemoteViews along with an optional wind child. updateWidget pushes the views and
 * makes a tap send a broadcast to WiWidgetProvider42 with a custom action. onReceive catches that
 * action, reloads the bean by widget id and rebuilds with toggleOnBuild set, so that build flips
 * and saves the bean's isClick.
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

import app.base.BaseWidgetProvider
import service.AppServices as WidgetDbHelper
import app.settings.PendingIntentFlags
import app.settings.ViewUtils
import app.style.WidgetStyler
import app.viewbinding.ViewBindings

import com.blankj.utilcode.util.ImageUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemAirMidTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiAirMHolder
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider42
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean

import java.util.UUID

class AirConditionWidget(
    appWidgetId: Int,
    context: Context?,
    rootLayout: Int,
    viewType: Int,
    mDBHelper: WidgetDbHelper?
) : BaseWidgetProvider(
    appWidgetId, context, rootLayout, viewType, mDBHelper
) {

    /**
     * Last image rendered from holder's view; it is recycled and replaced on every build.
     */
    @JvmField
    var bitmap: Bitmap? = null
    @JvmField
    var binding: WiItemAirMidTabBinding? = null
    @JvmField
    var holder: WiAirMHolder? = null
    @JvmField
    var editInfo: WiEditUpInfo? = null
    /**
     * Set only in onReceive and cleared by the next buildRemoteViews, so only tap-driven rebuilds
     * toggle and save the bean, while onUpdate rebuilds do not.
     */
    private var toggleOnBuild = false

    override fun getContentLayoutId(): Int {
        return R.layout.wi_widget_air_condition
    }

    override fun getChildLayoutId(): Int {
        return R.layout.wi_air_wind
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
    }

    override fun onEnabled(context: Context?) {
    }

    override fun onDisabled(context: Context?) {
    }

    override fun onDeleted(context: Context?, appWidgetId: Int?) {
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
    }

    override fun onReceive(context: Context?, intent: Intent?, appWidgetId: Int?) {
        if (appWidgetId != null) {
            // An id of -1 is ignored, while a null id passes this check.
            if (appWidgetId == -1) {
                return
            }
        }
        // Only the action that updateWidget puts on the click intent is handled here, which closes
        // the tap loop.
        if (intent?.action == "android.appwidget.action.wiWidgetProvider42_Update") {
            // Skips the tap when ViewUtils.isFastDoubleClick(500) returns true, so the bean is not
            // flipped for that tap.
            if (ViewUtils.isFastDoubleClick(500)) {
                return
            }
            val helper = dbHelper()
            if (helper != null) {
                // 获取小部件数据
                val localBean = helper.getBeanByAppWidgetId(appWidgetId!!)
                if (localBean != null) {
                    val rootLayout: Int = rootLayoutId()!!
                    // 更新小部件
                    toggleOnBuild = true
                    val updateViews = buildRemoteViews(context, rootLayout, localBean)
                    val manager = AppWidgetManager.getInstance(context)
                    updateWidget(context, updateViews, manager)
                }
            }
        }
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        bean: WidgetDBBean?,
        layoutId: Int
    ) {
        bean ?: return
        // 更新小部件
        val updateViews = buildRemoteViews(context, layoutId, bean)
        updateWidget(context, updateViews, appWidgetManager)
    }

    fun updateWidget(
        context: Context?,
        updateViews: RemoteViews,
        manager: AppWidgetManager?
    ) {
        val intent = Intent()
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId())
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // An explicit class plus the custom action routes the tap back to WiWidgetProvider42
        // rather than to any receiver.
        intent.setClass(context!!, WiWidgetProvider42::class.java)
        intent.action = "android.appwidget.action.wiWidgetProvider42_Update"
        // 注册点击事件
        val pendingIntent = PendingIntent.getBroadcast(
            context, UUID.randomUUID().hashCode(), intent,
            PendingIntentFlags.defaultFlags()
        )
        updateViews.setOnClickPendingIntent(R.id.default_main, pendingIntent)
        // With a null manager the click is wired but nothing is pushed.
        manager?.updateAppWidget(widgetId(), updateViews)
    }

    fun buildRemoteViews(
        context: Context?,
        RootLayout: Int,
        bean: WidgetDBBean
    ): RemoteViews {
        val updateViews = RemoteViews(context?.packageName, RootLayout)
        // 移除上层全部视图
        updateViews.removeAllViews(R.id.default_main)
        bitmap?.recycle()
        // 更新选中状态
        holder?.setAirState(bean.isClicked)
        // The bitmap uses the state read before the flip below.
        bitmap = ImageUtils.view2Bitmap(holder?.itemView)
        // 获取占位符布局
        val rootView = RemoteViews(context?.packageName, getContentLayoutId())
        // 获取子布局视图
        val child = RemoteViews(context?.packageName, getChildLayoutId())
        // 设置flag
        if (toggleOnBuild) {
            toggleOnBuild = false
            // A clicked bean gets "0" and an unclicked one gets "1". The result is written back
            // through WidgetDbHelper.getInstance.
            bean.isClick = if (bean.isClicked) "0" else "1"
            WidgetDbHelper.getInstance(context!!).updateBean(bean)
        }
        // 设置内部布局
        rootView.setImageViewBitmap(R.id.image, bitmap)
        // 添加子视图
        if (!bean.isClicked) {
            rootView.addView(R.id.addWind, child)
        } else {
            rootView.removeAllViews(R.id.addWind)
        }
        // The style is chosen by position() and applied to the outer views.
        WidgetStyler.applyStyle(
            position(),
            updateViews
        )
        updateViews.addView(R.id.default_main, rootView)
        return updateViews
    }

    /**
     * Runs before buildRemoteViews; until then holder is null and the ?. calls in the build are
     * skipped.
     */
    override fun bindItem(t: WidgetDBBean) {
        val rootView = LayoutInflater.from(appContext())
            .inflate(R.layout.wi_item_air_mid_tab, null)
        // 初始化viewHolder
        holder = WiAirMHolder(rootView, appContext()!!)
        binding = ViewBindings.bind(
            holder?.itemView!!,
            WiItemAirMidTabBinding::class.java
        )
        // The position is set before initViews so the holder has it during setup.
        holder?.position = position()!!
        holder?.initViews()
        // 绑定信息
        editInfo = toEditInfo(t)
        holder?.updateSelection(editInfo)
    }
}
