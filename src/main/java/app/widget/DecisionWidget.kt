/*
 * Renders a decision-picker widget by inflating an off-screen item view, snapshotting it to a
 * bitmap and pushing that bitmap inside RemoteViews. bind must run first, because it creates
 * holder, binding and editInfo and takes the first snapshot. A tap sends a broadcast with the
 * change-decision action to the provider class chosen by widgetType. onReceive then submits a
 * random option, restarts a two-minute countdown, takes a new snapshot and redraws. When the
 * countdown ends, onFinish submits the title as the answer and redraws again, so previewBitmap is
 * shared by all these paths.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.widget.RemoteViews
import app.style.WidgetStyler as WidgetRemoteViewsHelper
import service.AppServices as WidgetDbHelper
import app.settings.ClickableCountdown
import app.settings.PendingIntentFlags
import app.viewbinding.ViewBindings
import com.blankj.utilcode.util.ImageUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemDecisionTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiDecisionHolder
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider22
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider42
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider44
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import java.util.UUID
import app.base.BaseWidgetProvider

class DecisionWidget(
    appWidgetId: Int,
    context: Context?,
    rootLayout: Int,
    widgetType: Int,
    mDBHelper: WidgetDbHelper?
) : BaseWidgetProvider(appWidgetId, context, rootLayout, widgetType, mDBHelper), ClickableCountdown.CountdownListener {
    /**
     * Owns the inflated item view that every snapshot is taken from; it stays null until bind
     * runs.
     */
    var holder: WiDecisionHolder? = null
    /**
     * Created lazily by startCountdown and reused on later taps; releaseResources cancels it.
     */
    var countDownTimer: ClickableCountdown? = null
    var binding: WiItemDecisionTabBinding? = null
    var editInfo: WiEditUpInfo? = null
    /**
     * Latest snapshot of holder's view; refreshWidget copies it into the image view, so it must be
     * set before any redraw.
     */
    var previewBitmap: Bitmap? = null

    /**
     * Builds a new root RemoteViews on each call; removeAllViews empties the container first, so
     * repeated calls never stack more than one sub layout.
     */
    fun refreshWidget(context: Context?, rootLayout: Int, manager: AppWidgetManager?) {
        val mainLayout = RemoteViews(context?.packageName, rootLayout)
        mainLayout.removeAllViews(R.id.default_main)
        val subLayout = RemoteViews(context?.packageName, getLayoutId())
        subLayout.setImageViewBitmap(R.id.image, previewBitmap)
        WidgetRemoteViewsHelper.applyStyle(widgetType, mainLayout)
        mainLayout.addView(R.id.default_main, subLayout)
        // The click intent is attached on every rebuild, because the new RemoteViews replaces the
        // previous one wholesale in updateAppWidget.
        setClickIntent(context, mainLayout)
        manager?.updateAppWidget(appWidgetId, mainLayout)
    }

    override fun getLayoutId(): Int {
        return R.layout.wi_widget_decision
    }

    /**
     * The bean is ignored here; the widget shows whatever previewBitmap bind or the last click
     * produced.
     */
    override fun onUpdate(context: Context?, manager: AppWidgetManager?, bean: WidgetDBBean?, rootLayout: Int) {
        refreshWidget(context, rootLayout, manager)
    }

    override fun onEnabled(context: Context?) {

    }

    override fun getLayoutFlags(): Int {
        return 0
    }

    override fun onDisabled(context: Context?) {
    }

    override fun onRestored(context: Context?, appWidgetIds: IntArray?, oldAppWidgetIds: IntArray?) {
    }

    override fun releaseResources(context: Context?, appWidgetId: Int?) {
        countDownTimer?.cancel()
        previewBitmap?.recycle()
    }

    override fun onAppWidgetOptionsChanged(context: Context?, manager: AppWidgetManager?, appWidgetId: Int, bundle: Bundle?) {

    }

    override fun onReceive(context: Context?, intent: Intent?, appWidgetId: Int?) {
        // An id of -1 means no widget, so the broadcast is dropped; a null id is not equal to -1
        // and passes.
        if (appWidgetId == -1) return
        // Only the action that setClickIntent puts on the tap intent is handled.
        if(intent?.action == "com.talnovex.widget_click_change_decision"){
            startCountdown()
            // enable random item in list selected
            holder?.submitAnswer(editInfo?.optionList?.random())
            // load bitmap
            previewBitmap?.recycle()
            previewBitmap = ImageUtils.view2Bitmap(holder?.itemView)
            // rootLayout!! throws if the base class holds a null layout id.
            refreshWidget(context, rootLayout!!, AppWidgetManager.getInstance(context))
        }
    }

    /**
     * Cancelling before starting resets the window on every tap instead of running a second timer;
     * a tap 90 s into the run starts a fresh 120 s with 1000 ms ticks.
     */
    fun startCountdown(){
        if (null == countDownTimer) {
            countDownTimer = ClickableCountdown(
                binding?.counterView,
                editInfo?.title,
                DateUtils.MINUTE_IN_MILLIS * 2,
                1000L
            )
            // Routes onFinish and onTick of the countdown back to this widget.
            countDownTimer?.listener = this
        }
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    /**
     * Runs only when the countdown expires without a new tap, replacing the random answer with the
     * title.
     */
    override fun onFinish() {
        holder?.submitAnswer(editInfo?.title)
        previewBitmap = ImageUtils.view2Bitmap(holder?.itemView)
        refreshWidget(context, rootLayout!!, AppWidgetManager.getInstance(context))
    }

    /**
     * Per-second ticks cause no redraw here.
     */
    override fun onTick() {
    }

    /**
     * Builds an explicit broadcast aimed at the provider for this widgetType; for a type other
     * than 108, 109 or 110 no class is set.
     */
    fun setClickIntent(context: Context?, mainLayout: RemoteViews?) {
        val intent = Intent()
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = "com.talnovex.widget_click_change_decision"
        when (widgetType) {
            108 -> {
                intent.setClass(context!!, WiWidgetProvider22::class.java)
            }

            109 -> {
                intent.setClass(context!!, WiWidgetProvider42::class.java)
            }

            110 -> {
                intent.setClass(
                    context!!,
                    WiWidgetProvider44::class.java
                )
            }
        }
        // PendingIntents with equal request code and intent are treated as the same one, so a
        // fresh code per rebuild keeps a new intent from being merged with an older one.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            // 生成一个随机的 requestCode
            UUID.randomUUID().hashCode(),
            intent,
            PendingIntentFlags.pendingFlags()
        )
        mainLayout?.setOnClickPendingIntent(
            R.id.default_main,
            pendingIntent
        )
    }

    /**
     * The order matters: the holder must be created and initialised before updateSelection, and
     * the snapshot is taken last so it shows the selection. The view is inflated with no parent.
     */
    override fun bind(t: WidgetDBBean) {
        val itemView = LayoutInflater.from(context).inflate(R.layout.wi_item_decision_tab, null)
        holder = WiDecisionHolder(itemView, context!!)
        binding = ViewBindings.getBinding(itemView, WiItemDecisionTabBinding::class.java)
        // widgetType!! throws if the base class holds a null type.
        holder?.position = widgetType!!
        holder?.initViews()
        editInfo = buildEditInfo(t)
        holder?.updateSelection(editInfo)
        previewBitmap = ImageUtils.view2Bitmap(holder?.itemView)
    }
}
