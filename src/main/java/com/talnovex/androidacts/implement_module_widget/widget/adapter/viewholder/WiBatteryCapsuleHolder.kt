/*
 * Shows a battery capsule item in a widget editor list and routes each edit to imageLoader or
 * itemStyle, using views from one view binding. initViews must run first: it passes the holder to
 * BatteryHelper.registerListener, caches the current battery level and looks up the binding.
 * bindEditInfo and updateSelection write that cached level as a percent into subTitle. onScroll
 * overwrites the kept item's subTitle with rawProgress and refreshes only the battery text.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemBatteryCapsuleTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import app.settings.BatteryHelper
import ad.config.LockScreenController
import app.viewbinding.getBinding
import app.widget3.WidgetLayout

/**
 * 电池
 */
class WiBatteryCapsuleHolder(view: View, context: Context) :
    WiUpBaseHolder<WiEditUpInfo>(view, context), LockScreenController.LockSlideListener {

    // 电量
    private var batteryLevel = 0
    /**
     * Set by bindEditInfo; onScroll returns early until it is non-null.
     */
    private var editUpInfo: WiEditUpInfo? = null
    /**
     * Null until initViews; bindEditInfo skips rendering while it is null, and the other updates
     * then pass null views.
     */
    private var binding: WiItemBatteryCapsuleTabBinding? = null

    /**
     * A level of 57 gives subTitle "57%"; the item is kept so onScroll can later change the same
     * object.
     */
    override fun bindEditInfo(editInfo: WiEditUpInfo?) {
        if (editInfo == null) return
        editInfo.subTitle = batteryLevel.toString() + "%"
        editUpInfo = editInfo
        binding?.let {
            imageLoader.updateData(widgetType, editInfo, it)
        }
    }

    override fun initViews() {
        BatteryHelper.registerListener(this)
        // Within this class batteryLevel is assigned only here, so later binds reuse this
        // snapshot.
        batteryLevel = BatteryHelper.getBatteryLevel(context2)

        binding =
            itemView.getBinding(WiItemBatteryCapsuleTabBinding::class.java)
        // 该类型使用固定容器尺寸
        if (widgetType == 260) {
            // Only widgetType 260 gets this fixed width and height; other types keep the layout's
            // own container size.
            binding?.let {
                it.container.layoutParams.width = WidgetLayout.WidgetSizes.size138a
                it.container.layoutParams.height = WidgetLayout.WidgetSizes.size138b
            }

        }
    }

    /**
     * rawProgress is truncated, not rounded: 73.9 becomes "73%".
     */
    override fun onScroll(context: Context, rawProgress: Float, progress: Int) {
        editUpInfo ?: return
        editUpInfo?.subTitle = rawProgress.toInt().toString() + "%"
        imageLoader.updateTip(widgetType, editUpInfo, binding?.tvBattery)
    }

    /**
     * Resets subTitle to the cached level, replacing any value onScroll wrote, then hands the
     * whole binding to itemStyle.
     */
    override fun updateSelection(editInfo: WiEditUpInfo?) {
        if (editInfo == null) return// 空置项无编辑配置

        // 显示编辑
        editInfo.subTitle = batteryLevel.toString() + "%"
        itemStyle.updateCover(widgetType, editInfo, binding)


    }

    /**
     * Empty, so font edits change nothing for this item.
     */
    override fun updateFont(editInfo: WiEditUpInfo?) {
    }

    override fun updateColor(editInfo: WiEditUpInfo?) {
        imageLoader.updateDescription(widgetType, editInfo, binding?.tvTitle)
        imageLoader.updateDescription(widgetType, editInfo, binding?.tvBattery)
    }

    /**
     * This and the following updates each call a different imageLoader method; border edits also
     * pass ivBorder.
     */
    override fun updateBorderImage(finalEditUpInfo1: WiEditUpInfo?) {
        imageLoader.updateSubtitle(
            widgetType,
            finalEditUpInfo1,
            binding?.ivBackground,
            binding?.ivBorder
        )
    }

    override fun updateBackgroundImage(finalEditUpInfo1: WiEditUpInfo?) {
        imageLoader.updateImageIcon(
            widgetType,
            finalEditUpInfo1,
            binding?.ivBackground
        )
    }

    override fun updateBorderColor(finalEditUpInfo1: WiEditUpInfo?) {
        imageLoader.updateAccent(
            widgetType,
            finalEditUpInfo1,
            binding?.ivBackground,
            binding?.ivBorder
        )
    }

    override fun updateBackgroundColor(finalEditUpInfo1: WiEditUpInfo?) {
        imageLoader.updateIconImage(
            widgetType,
            finalEditUpInfo1,
            binding?.ivBackground
        )
    }

    override fun updateAd(editUpInfo1: WiEditUpInfo?) {
        imageLoader.updateImage(widgetType, editUpInfo1, binding?.adContainer)
    }

    override fun updateSeekbarAlpha(editUpInfo1: WiEditUpInfo?) {
         imageLoader.updateBackground(
            widgetType,
            editUpInfo1,
            binding?.ivBackground
        )
    }

    /**
     * Differs from updateBackgroundDelete only by also passing ivBorder to updateCover.
     */
    override fun updateBorderDelete(editUpInfo1: WiEditUpInfo?) {
        imageLoader.updateCover(
            widgetType,
            editUpInfo1,
            binding?.ivBackground,
            binding?.ivBorder
        )
    }

    override fun updateBackgroundDelete(editUpInfo1: WiEditUpInfo?) {
         imageLoader.updateCover(
            widgetType,
            editUpInfo1,
            binding?.ivBackground
        )
    }

}
