package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.viewbinding.ViewBindings
import com.talnovex.androidacts.implement_module_widget.base.adapter.WiBaseViewHolder
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemSmokeTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider22
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import app.widget3.WidgetLayout as WidgetDimens
import text.StringUtils
import app.battery.BizSettings
import app.battery.DateUtils2
import callback.WidgetListCallback

/**
 * 類說明：禁煙計 RV 子項
 */
class WiSmokeHolder(
    itemView: View,
    context: Context
) : WiUpBaseHolder<WiEditUpInfo?>(itemView, context) {

    private var binding: WiItemSmokeTabBinding? = null

    /**
     * Returning true marks this holder for lifecycle tracking; onLifecycleEvent reacts only to
     * ON_RESUME.
     */
    override fun isTrackedForLifecycle() = true

    override fun bindEditInfo(editUpInfo: WiEditUpInfo?) {
        editUpInfo ?: return
        // 已有吸烟时间且已跨天时：计数重置为 0，并对各 Widget 发起刷新
        if (!StringUtils.isEmpty(BizSettings.smokeTime)) {
            val curTime = DateUtils2.parseDate(DateUtils2.getTodayDate())
            val setTime = DateUtils2.parseDate(BizSettings.smokeTime)
            // Any nonzero day gap resets the count. This method does not update smokeTime, so the
            // reset and refresh run again on each bind until that stored date matches today.
            if (DateUtils2.daysBetween(curTime, setTime) != 0) {
                BizSettings.smokeCount = "0"
                val editPresenter = holderListener
                editPresenter?.queryByTimeStamp(editUpInfo.componentId, object : WidgetListCallback {
                    override fun onWidgetLoaded(bean: WidgetDBBean?) {}
                    override fun onWidgetsLoaded(list: List<WidgetDBBean>) {
                        if (list.isEmpty()) {
                            return
                        }
                        // The loop stops at the first record whose appWidgetId is -1, so records
                        // after it are skipped.
                        for (widgetDBBean in list) {
                            if (widgetDBBean.appWidgetId != -1) {
                                // Each valid id gets its own WidgetUpdateCallback; only its
                                // single-bean callback sends the broadcast.
                                holderListener?.getBeanByAppWidgetIdCb(widgetDBBean.appWidgetId, WidgetUpdateCallback(this@WiSmokeHolder))
                            } else {
                                break
                            }
                        }
                    }
                })
            }
        }
        // The reset check above runs even when binding is null, but imageLoader drawing is
        // skipped.
        val smkBinding = binding
        if (smkBinding != null) {
            imageLoader.bindEditInfo(widgetType, editUpInfo, smkBinding)
        }
    }

    override fun initViews() {
        binding = ViewBindings.bind(itemView, WiItemSmokeTabBinding::class.java)
        val smkBinding = binding ?: return
        // Only widget type 200 gets these fixed preview dimensions; other types keep the layout's
        // own size.
        if (widgetType == 200) {
            smkBinding.imageLoader.layoutParams.width = WidgetDimens.WidgetSizes.size325b
            smkBinding.imageLoader.layoutParams.height = WidgetDimens.WidgetSizes.size152c
        }
    }

    /**
     * The background and alpha overrides below all pass the same hasLoaded view, each to a
     * different imageLoader method.
     */
    override fun updateBackgroundImage(editUpInfo: WiEditUpInfo?) {
        val smkBinding = binding
        imageLoader.updateImageIcon(widgetType, editUpInfo, smkBinding?.hasLoaded)
    }

    override fun updateBackgroundColor(editUpInfo: WiEditUpInfo?) {
        val smkBinding = binding
        imageLoader.updateIconImage(widgetType, editUpInfo, smkBinding?.hasLoaded)
    }

    override fun updateBackgroundDelete(editUpInfo: WiEditUpInfo?) {
        val smkBinding = binding
        imageLoader.updateCover(widgetType, editUpInfo, smkBinding?.hasLoaded)
    }

    override fun updateSeekbarAlpha(editUpInfo: WiEditUpInfo?) {
        val smkBinding = binding
        imageLoader.updateBackground(widgetType, editUpInfo, smkBinding?.hasLoaded)
    }

    override fun updateBorderImage(editUpInfo: WiEditUpInfo?) {
        val smkBinding = binding
        // Border updates also pass the adapter view along with hasLoaded.
        imageLoader.updateBorderImage(widgetType, editUpInfo, smkBinding?.hasLoaded, smkBinding?.adapter)
    }

    override fun updateBorderColor(editUpInfo: WiEditUpInfo?) {
        val smkBinding = binding
        imageLoader.updateBorderColor(widgetType, editUpInfo, smkBinding?.hasLoaded, smkBinding?.adapter)
    }

    override fun updateBorderDelete(editUpInfo: WiEditUpInfo?) {
        val smkBinding = binding
        imageLoader.updateBorderDelete(widgetType, editUpInfo, smkBinding?.hasLoaded, smkBinding?.adapter)
    }

    /**
     * Font changes have no effect on this row.
     */
    override fun updateFont(editUpInfo: WiEditUpInfo?) {
    }

    override fun updateColor(editUpInfo: WiEditUpInfo?) {
        // The same color data goes to both text views, position first and then lastPageReached.
        imageLoader.updateDescription(widgetType, editUpInfo, binding?.position)
        imageLoader.updateDescription(widgetType, editUpInfo, binding?.lastPageReached)
    }

    override fun updateAd(editUpInfo: WiEditUpInfo?) {
        val smkBinding = binding
        imageLoader.updateImage(widgetType, editUpInfo, smkBinding?.dataSource)
    }

    override fun updateSelection(editUpInfo: WiEditUpInfo?) {
        editUpInfo ?: return
        // A null item skips the selection update.
        itemStyle.updateSelection(widgetType, editUpInfo, binding)
    }

    override fun onLifecycleEvent(e: WiBaseViewHolder.ViewLifecycleEvent?) {
        when (e) {
            WiBaseViewHolder.ViewLifecycleEvent.ON_RESUME -> {
                val smkBinding = binding
                // On resume the text color is refreshed with null edit data.
                imageLoader.updateTextColor(widgetType, null, smkBinding?.lastPageReached)
            }
            else -> {}
        }
    }

    /**
     * 取得したウィジェットへ更新を通知
     */
    private class WidgetUpdateCallback(private val holder: WiSmokeHolder) : WidgetListCallback {
        override fun onWidgetLoaded(bean: WidgetDBBean?) {
            // A null bean sends nothing.
            bean?.let { holder.sendWidgetUpdate(it.appWidgetId) }
        }

        override fun onWidgetsLoaded(list: List<WidgetDBBean>) {
            // Loaded lists are left to the interface's default handling.
            super.onWidgetsLoaded(list)
        }
    }

    /** 向 [WiWidgetProvider22] 发送 Widget 刷新广播 */
    private fun sendWidgetUpdate(appWidgetId: Int) {
        // -1 is the value the query loop treats as having no widget id, so no broadcast goes out
        // for it.
        if (appWidgetId == -1) return
        // An explicit intent reaches WiWidgetProvider22 directly and carries the id in the
        // standard AppWidgetManager extra.
        val intent = Intent(context, WiWidgetProvider22::class.java)
        intent.action = "com.talnovex.widget_update"
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        context.sendBroadcast(intent)
    }
}
