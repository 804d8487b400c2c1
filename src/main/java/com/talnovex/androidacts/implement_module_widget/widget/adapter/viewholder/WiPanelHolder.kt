/*
 * Drives one editable widget item that shows a battery level and the internal storage capacity,
 * bound through WiItemPanelTabBinding. initViews must run first: it registers the holder with
 * BatteryHelper, caches the level and a formatted storage size, and creates the binding that every
 * other method reaches through null-safe calls. Each update* override passes the model and one or
 * more bound views to imageLoader. updateSelection and bindEditInfo first copy the cached battery
 * and capacity values into the model. bindEditInfo also keeps the model in info, so that later
 * onScroll calls can rewrite its subtitle and battery icon.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import app.settings.BatteryHelper
import app.route.setVisible
import app.viewbinding.ViewBindings
import app.widget3.WidgetLayout
import ad.config.LockScreenController.LockSlideListener
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemPanelTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo

/**
 * As a LockSlideListener, it is passed to BatteryHelper.registerListener in initViews, and
 * onScroll is the callback it implements.
 */
class WiPanelHolder(view: View, context: Context) :
    WiUpBaseHolder<WiEditUpInfo>(view, context), LockSlideListener {

    /**
     * Set only by bindEditInfo; while it is null, onScroll returns at once.
     */
    private var info: WiEditUpInfo? = null
    private var binding: WiItemPanelTabBinding? = null
    /**
     * Read once in initViews; updateSelection and bindEditInfo reuse this snapshot instead of
     * asking BatteryHelper again.
     */
    private var batteryLevel = 0
    /**
     * Total internal storage from byte2FitMemorySize with 0 decimal places, computed once in
     * initViews.
     */
    private var capacityText: String? = ""

    /**
     * Written into model.click only by updateSelection; bindEditInfo leaves click untouched.
     */
    private val clickTarget = "0"

    override fun initViews() {
        val batteryHelper = BatteryHelper
        batteryHelper.registerListener(this)
        batteryLevel = batteryHelper.getBatteryLevel(context)
        capacityText = ConvertUtils.byte2FitMemorySize(SDCardUtils.getInternalTotalSize(), 0)
        binding = ViewBindings.bindView(itemView, WiItemPanelTabBinding::class.java)
        // The container takes the size138a by size138b dimensions only when position equals 290;
        // other positions keep the layout's own size.
        if (position == 290) {
            binding?.let {
                it.container.layoutParams.width = WidgetLayout.WidgetSizes.size138a
                it.container.layoutParams.height = WidgetLayout.WidgetSizes.size138b
            }
        }
    }

    fun updateBatteryIcon(level: Int) {
        binding?.let {
            // Ranges are checked top to bottom, so 95 matches 60..95 first and shows the 80 icon.
            // A level such as 7 shows the 20 icon, and anything outside 0..100 leaves the current
            // image unchanged.
            when (level) {
                in 0..19 -> it.ivBattery.setImageResource(R.mipmap.wi_battery_20)
                in 20..39 -> it.ivBattery.setImageResource(R.mipmap.wi_battery_40)
                in 40..59 -> it.ivBattery.setImageResource(R.mipmap.wi_battery_60)
                in 60..95 -> it.ivBattery.setImageResource(R.mipmap.wi_battery_80)
                in 95..100 -> it.ivBattery.setImageResource(R.mipmap.wi_battery_100)
                else -> {}
            }
        }
    }

    fun applyTintColor(colorString: String?) {
        // A null or blank string leaves the tint as it is. Any other string goes to
        // Color.parseColor, which accepts a value such as "#FF0000" and throws
        // IllegalArgumentException for text it cannot parse.
        if (colorString == null || colorString.isBlank())
            return
        binding?.ivBattery?.imageTintList = ColorStateList.valueOf(Color.parseColor(colorString))
    }

    override fun updateBorderDelete(model: WiEditUpInfo?) {
        imageLoader.updateBorderDelete(position, model, binding?.ivBackground, binding?.ivBorder)
    }

    override fun updateColor(model: WiEditUpInfo?) {
        imageLoader.updateDescription(position, model, binding?.tvTitle)
        imageLoader.updateDescription(position, model, binding?.tvTime)
        imageLoader.updateDescription(position, model, binding?.tvDescription)
        // The battery icon takes its tint from titleColor, the same value that updateSelection and
        // bindEditInfo apply.
        applyTintColor(model?.titleColor)
    }

    override fun updateSelectImage(model: WiEditUpInfo?) {
        imageLoader.updateImageIcon(position, model, binding?.ivBackground)
    }

    override fun updateBackgroundImage(model: WiEditUpInfo?) = updateSelectImage(model)

    override fun updateFont(model: WiEditUpInfo?) {
        imageLoader.updateFont(position, model, binding?.tvTitle, binding?.tvTime, binding?.tvDescription)
    }

    override fun updateContentImage(model: WiEditUpInfo?) {
        imageLoader.updateCornerImage(position, model, binding?.ivCorner)
    }

    override fun updateBackgroundColor(model: WiEditUpInfo?) {
        imageLoader.updateIconImage(position, model, binding?.ivBackground)
    }

    override fun updateBackgroundDelete(model: WiEditUpInfo?) {
        imageLoader.updateCover(position, model, binding?.ivBackground)
    }

    override fun updateSeekbarAlpha(model: WiEditUpInfo?) {
        imageLoader.updateBackground(position, model, binding?.ivBackground)
    }

    override fun updateBorderColor(model: WiEditUpInfo?) {
        imageLoader.updateBorderColor(position, model, binding?.ivBackground, binding?.ivBorder)
    }

    override fun updateInputTitle(model: WiEditUpInfo?) {

    }

    override fun updateBorderImage(model: WiEditUpInfo?) {
        imageLoader.updateBorderImage(position, model, binding?.ivBackground, binding?.ivBorder)
    }

    override fun updateAd(model: WiEditUpInfo?) {
        imageLoader.updateImage(position, model, binding?.ivAd)
    }

    override fun updateSelection(model: WiEditUpInfo?) {
        model ?: return
        // With batteryLevel 57, the subtitle becomes "57%", and content becomes the fixed label
        // followed by capacityText.
        model.subTitle = "$batteryLevel%"
        model.content = "容量:$capacityText"
        model.click = clickTarget
        updateBatteryIcon(batteryLevel)
        applyTintColor(model.titleColor)
        binding?.let {
            it.tvTime.text = "19:30"
            it.tvTime.setVisible(false)
        }
        // itemStyle runs after the model fields are filled, so it sees the battery, capacity and
        // click values set above.
        itemStyle.updateSelection(position, model, binding)
    }

    override fun bindEditInfo(model: WiEditUpInfo?) {
        model ?: return
        model.subTitle = "$batteryLevel%"
        model.content = "容量:$capacityText"
        updateBatteryIcon(batteryLevel)
        applyTintColor(model.titleColor)
        // The same model instance is kept for onScroll, so its later subtitle changes land on the
        // object the adapter holds.
        info = model
        binding?.let { imageLoader.bindEditInfo(position, model, it) }
    }

    // progress is the current battery level in percent
    override fun onScroll(context: Context, progress: Float, alpha: Int) {
        // Does nothing until bindEditInfo has stored a model.
        val editInfo = info ?: return
        // toInt truncates, so a progress of 57.9 gives "57%", and the icon below is chosen from
        // that same 57.
        editInfo.subTitle = progress.toInt().toString() + "%"
        // Only tvTitle is refreshed here, through updateTip with the new subtitle.
        imageLoader.updateTip(position, editInfo, binding?.tvTitle)
        updateBatteryIcon(progress.toInt())
    }
}
