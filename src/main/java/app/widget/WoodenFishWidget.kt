/*
 * Shows a wooden fish widget whose knock count rises by one on each tap, saves the count and
 * starts a sound service. updateWidget renders the normal layout into the root container and binds
 * a broadcast to WiWidgetProvider22 with a fixed click action. In handleClick, the bean is
 * reloaded by widget id, knockAndRefresh increments the count and redraws with the click layout,
 * and WiVoiceService is started with the chosen sound. buildRemoteViews serves both paths and also
 * saves the bean, while bgBitmap, rendered by bindItem, supplies the background image.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RemoteViews
import app.style.WidgetStyler as WidgetBackground
import app.service.LocalImageResolver
import service.AppServices as WidgetDbHelper
import app.settings.PendingIntentFlags
import app.viewbinding.ViewBindings
import com.blankj.utilcode.util.ImageUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemMuyuTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiMuYuHolder
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider22
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.service.WiVoiceService
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import app.base.BaseWidgetProvider
import java.util.UUID

class WoodenFishWidget(appWidgetId: Int, context: Context?, rootLayout: Int, widgetType: Int, mDBHelper: WidgetDbHelper?) :
    BaseWidgetProvider(appWidgetId, context, rootLayout, widgetType, mDBHelper) {

    private var holder: WiMuYuHolder? = null
    private var binding: WiItemMuyuTabBinding? = null
    private var editInfo: WiEditUpInfo? = null
    /**
     * Placed into bgView by buildRemoteViews. Only bindItem assigns it here, so it is null until
     * bindItem has run.
     */
    var bgBitmap: Bitmap? = null

    override fun onEnabled(context: Context?) {

    }

    override fun onDisabled(context: Context?) {
    }
    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
    }
    override fun onDeleted(context: Context?, appWidgetId: Int?) {
    }
    override fun onOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
    }

    /**
     * Ignores id -1, a null context and any action other than the click action, and stops if no
     * stored bean matches the id. The knock is drawn before the sound starts. The sound name comes
     * from the intent's woodenFishVoice extra, which updateWidget and knockAndRefresh fill from
     * dbBean.music.
     */
    override fun handleClick(context: Context?, intent: Intent?, appWidgetId: Int?) {
        if (appWidgetId != null && appWidgetId == -1) return
        if (context == null || intent?.action != "com.example.click_change_wooden_fish") return
        val db = getDbHelper()?.getBeanByAppWidgetId(appWidgetId!!) ?: return
        knockAndRefresh(db, appWidgetId!!)
        val music = intent.getStringExtra("woodenFishVoice")
        val intentService = Intent(context, WiVoiceService::class.java)
        intentService.action = "com.talnovex.widget_voice_play_by_local"
        intentService.putExtra("woodenFishVoice", music)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 a background app must use startForegroundService, and the started
            // service must then call startForeground promptly.
            context.startForegroundService(intentService)
        } else {
            context.startService(intentService)
        }
    }

    /**
     * 绑定点击事件并更新Widget
     */
    fun bindClickAndUpdate(views: RemoteViews, clickIntent: Intent) {
        // The request code is a random int from a UUID hash, so each call creates its
        // PendingIntent under a different code.
        val clickPendingIntent =
            PendingIntent.getBroadcast(
                getContext(),
                UUID.randomUUID().hashCode(),
                clickIntent,
                PendingIntentFlags.AlarmHelper.getFlags()
            )
        // The whole default_main container is the tap target, and updateAppWidget replaces the
        // widget's full view tree.
        views.setOnClickPendingIntent(R.id.default_main, clickPendingIntent)
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(getContext())
        appWidgetManager.updateAppWidget(getAppWidgetId(), views)
    }


    /**
     * 构建通用RemoteViews
     */
    fun buildRemoteViews(context: Context?, dbBean: WidgetDBBean, widgetLayoutId: Int): RemoteViews {
        // 新建RemoteViews并设置样式
        val remoteViews = RemoteViews(context?.packageName, widgetLayoutId)

        remoteViews.setTextViewText(R.id.title, dbBean.title ?: "功德+1 烦恼-1")
        // titleColor must be a string that Color.parseColor accepts, such as #FF8800, or the call
        // throws; the count text reuses that color.
        remoteViews.setTextColor(R.id.title, Color.parseColor(dbBean.titleColor))

        remoteViews.setTextColor(R.id.tv_count, Color.parseColor(dbBean.titleColor))
        // A knockCount of 42 shows as "42次". Every build then saves the bean with updateBean,
        // which is how an increment from knockAndRefresh is persisted.
        remoteViews.setTextViewText(R.id.tv_count, "${dbBean.knockCount}次")

        // 保存敲木鱼次数
        getDbHelper()?.updateBean(dbBean)
        // 变化的图片
        if (!dbBean.contentLocalImage.isNullOrEmpty()) {
            // A non-empty contentLocalImage is mapped to a drawable resource id; null or empty
            // falls back to the default fish image.
            remoteViews.setImageViewResource(R.id.img_fish, LocalImageResolver.getInstance().resolve(dbBean.contentLocalImage))
        } else {
            remoteViews.setImageViewResource(R.id.img_fish, R.mipmap.wi_ic_wooden_fish_yellow)
        }
        remoteViews.setImageViewBitmap(R.id.bgView, bgBitmap)
        return remoteViews
    }

    override fun getLayoutId(): Int = R.layout.wi_wooden_fish_widget
    override fun getClickLayoutId(): Int = R.layout.wi_wooden_fish_widget_click

    /**
     * 更新Widget
     */
    override fun updateWidget(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        dbBean: WidgetDBBean?,
        rootLayout: Int
    ) {
        if (dbBean == null) return

        // 1. 加载根容器Layout
        val rt = RemoteViews(getContext()?.packageName, rootLayout)
        // Clearing default_main before addView keeps repeated updates from stacking child views.
        rt.removeAllViews(R.id.default_main)
        val defaultViews = buildRemoteViews(getContext(), dbBean, getLayoutId())
        WidgetBackground.applyDynamicBackground(getWidgetType(), rt)
        rt.addView(R.id.default_main, defaultViews)

        val intent = Intent().apply {
            putExtra("appWidgetId", appWidgetId)
            putExtra("woodenFishVoice", dbBean.music)
            data = Uri.parse("custom:$appWidgetId") // 增加唯一数据，使各 Widget 的 Intent 互不相同
        }
        // The explicit class sends the broadcast to WiWidgetProvider22, and the action matches the
        // one handleClick checks.
        intent.setClass(getContext()!!, WiWidgetProvider22::class.java)
        intent.action = "com.example.click_change_wooden_fish"

        bindClickAndUpdate(rt, intent)
    }


    /**
     * Raises the in-memory count, for example 41 to 42, then buildRemoteViews saves it and renders
     * the click layout instead of the normal one. The click intent is built again exactly as in
     * updateWidget so the next tap reaches handleClick. rootLayout must be non-null for the !! to
     * pass.
     */
    fun knockAndRefresh(dbBean: WidgetDBBean, appWidgetId: Int) {
        val rt = RemoteViews(getContext()?.packageName, rootLayout!!)
        rt.removeAllViews(R.id.default_main)
        // 1.点击次数+1
        dbBean.knockCount = dbBean.knockCount + 1
        // 2.变化视图
        rt.addView(R.id.default_main, buildRemoteViews(getContext(), dbBean, getClickLayoutId()))

        val intent = Intent().apply {
            putExtra("appWidgetId", appWidgetId)
            putExtra("woodenFishVoice", dbBean.music)
            data = Uri.parse("custom:$appWidgetId") // 增加唯一数据，使各 Widget 的 Intent 互不相同
        }
        intent.setClass(getContext()!!, WiWidgetProvider22::class.java)
        intent.action = "com.example.click_change_wooden_fish"

        bindClickAndUpdate(rt, intent)
    }


    /**
     * Inflates a new WiMuYuHolder, applies the edit info from toEditInfo and draws the item view
     * into bgBitmap for later builds. getWidgetType() must be non-null for the position
     * assignment.
     */
    override fun bindItem(dbBean: WidgetDBBean) {
        holder = WiMuYuHolder(
            LayoutInflater.from(getContext())
                .inflate(R.layout.wi_item_muyu_tab, null),
            getContext()!!
        )
        binding = ViewBindings.bind(holder!!.itemView, WiItemMuyuTabBinding::class.java)
        // 赋值位置
        holder?.position = getWidgetType()!!
        holder?.initViews()
        editInfo = toEditInfo(dbBean)
        holder?.updateSelection(editInfo!!)
        bgBitmap = ImageUtils.view2Bitmap(holder?.itemView)
    }

}
