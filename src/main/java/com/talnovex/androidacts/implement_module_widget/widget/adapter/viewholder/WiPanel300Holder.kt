/*
 * Shows a panel with battery level, internal storage size and a click flag, filled into a
 * WiEditUpInfo and drawn into a bound layout. initViews reads the battery level, storage size and
 * Wi-Fi state once and binds the views; updateSelection and bindEditInfo then copy those cached
 * values into the info before refreshing the icon, tint and views. Lock-screen slide callbacks
 * rewrite the percentage and icon live, and foreground and background callbacks flip the click
 * flag. The remaining update hooks forward the info and the views they affect to imageLoader.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import app.route.setVisible
import app.viewbinding.bind
import app.widget3.WidgetLayout
import ad.config.LockAdLifecycleHandler
import ad.config.LockScreenController
import app.settings.BatteryHelper
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemPanel300TabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo

class WiPanel300Holder(itemView: View, context: Context) :
    WiUpBaseHolder<WiEditUpInfo>(itemView, context),
    LockScreenController.LockSlideListener,
    LockAdLifecycleHandler.LifecycleListener {
    /**
     * Stays null until initViews binds itemView, so every view access uses a safe call and does
     * nothing before then.
     */
    @JvmField
    var binding: WiItemPanel300TabBinding? = null
    /**
     * Set only by bindEditInfo; onScroll and setClickState change this stored object, so they do
     * nothing until it is set.
     */
    @JvmField
    var editInfo: WiEditUpInfo? = null
    @JvmField
    var batteryLevel = 0
    /**
     * Internal storage size formatted with zero decimal places, shown after the capacity label.
     */
    @JvmField
    var capacity: String? = ""
    /**
     * Holds "1" or "0" as a string, written into the info's click field.
     */
    @JvmField
    var clickFlag = "0"

    override fun onForeground(context: Context) {
        setClickState(false)
    }

    override fun onBackground(context: Context) {
        setClickState(true)
    }

    /**
     * The position parameter is the slide percentage and shadows the holder's own position, so the
     * holder position is read as this.position; for example, a slide of 57.8 shows "57%" and picks
     * the 60 icon.
     */
    override fun onScroll(context: Context, position: Float, maxSlide: Int) {
        editInfo?.let {
            it.subTitle = "${position.toInt()}%"
            imageLoader.updateTip(this.position, it, binding?.valueText)
            updateBatteryIcon(position.toInt())
        }
    }

    override fun initViews() {
        val batteryHelper = BatteryHelper
        // Registers this holder with BatteryHelper before the current level is read.
        batteryHelper.registerListener(this)
        batteryLevel = batteryHelper.getBatteryLevel(context)
        capacity = ConvertUtils.byte2FitMemorySize(SDCardUtils.getInternalTotalSize(), 0)
        clickFlag = if (NetworkUtils.isWifiConnected()) "1" else "0"

        binding = bind(itemView, WiItemPanel300TabBinding::class.java)
        // Assigns a single listener property, so the holder that ran initViews most recently
        // receives the lifecycle callbacks; nothing is set if getInstance returns null.
        LockAdLifecycleHandler.getInstance()
            ?.listener = this
        // The 300 panel uses the fixed widget dimensions
        if (position == 300) {
            binding?.apply {
                rootLayout.layoutParams.width = WidgetLayout.WidgetSizes.size295
                rootLayout.layoutParams.height = WidgetLayout.WidgetSizes.size138c
            }
        }

    }
    /**
     * Writes the same cached values as bindEditInfo but does not keep the info in editInfo, so
     * later slide or click changes do not reach it.
     */
    override fun updateSelection(info:WiEditUpInfo?) {
        if (info == null) return
        info.subTitle = "$batteryLevel%"
        info.content = "容量:$capacity"
        info.click = clickFlag
        updateBatteryIcon(batteryLevel)
        applyTitleColor(info.titleColor)

        binding?.apply {
            dateClock.setVisible( false)
            timeText.text = "19:30"
            timeText.setVisible( false)
        }
        // Redraws the cover through itemStyle rather than imageLoader.
        itemStyle.updateCover(this.position,info,binding)

    }

    override fun bindEditInfo(editInfo: WiEditUpInfo?) {
        if (editInfo == null) return
        editInfo.subTitle = "$batteryLevel%"
        editInfo.content = "容量:$capacity"
        editInfo.click = clickFlag
        updateBatteryIcon(batteryLevel)
        applyTitleColor(editInfo.titleColor)
        this.editInfo = editInfo
        binding?.let {
            imageLoader.bindView(position, editInfo, it)
        }
    }

    /**
     * Branches are tested in order, so 95 matches the 60..95 branch and shows the 80 icon, 96 to
     * 100 show the 100 icon, and any value outside 0..100 leaves the current image unchanged.
     */
    fun updateBatteryIcon(level: Int) {
        binding?.apply {

            if (level in 0..19) {
                batteryIcon.setImageResource(R.mipmap.wi_battery_20)
            } else if (level in 20..39) {
                batteryIcon.setImageResource(R.mipmap.wi_battery_40)
            } else if (level in 40..59) {
                batteryIcon.setImageResource(R.mipmap.wi_battery_60)
            } else if (level in 60..95) {
                batteryIcon.setImageResource(R.mipmap.wi_battery_80)
            } else if (level in 95..100) {
                batteryIcon.setImageResource(R.mipmap.wi_battery_100)
            }
        }

    }

    /**
     * Going to the background sets "1" and returning to the foreground sets "0"; the accent image
     * is then redrawn from the updated info.
     */
    fun setClickState(clicked: Boolean) {
        clickFlag = if (clicked) "1" else "0"
        editInfo?.click = clickFlag
        imageLoader.updateAccent(position, editInfo, binding?.accentImage)
    }

    /**
     * A null or blank color keeps the current tint; any other string goes to Color.parseColor,
     * which throws if it cannot be parsed, and only the battery icon is tinted.
     */
    fun applyTitleColor(color: String?) {
        if (color.isNullOrBlank()) return
        binding?.apply {
            val tint = ColorStateList.valueOf(Color.parseColor(color))
            batteryIcon.setImageTintList(tint)
        }


    }

    /**
     * Each editor hook passes the holder position, the info and only the views it affects; the
     * imageLoader method names differ from the hook names, so the mapping is set here.
     */
    override fun updateBackgroundImage(editInfo: WiEditUpInfo?) {
        imageLoader.updateImageIcon(this.position, editInfo, binding?.cardImage)
    }


    override fun updateBackgroundColor(editInfo: WiEditUpInfo?) {
        imageLoader.updateIconImage(this.position, editInfo, binding?.cardImage)
    }
    override fun updateBackgroundDelete(editInfo: WiEditUpInfo?) {
        imageLoader.updateCover(this.position, editInfo, binding?.cardImage)
    }

    override fun updateSeekbarAlpha(editInfo: WiEditUpInfo?) {
        imageLoader.updateBackground(this.position, editInfo, binding?.cardImage)
    }

    override fun updateFont(editInfo: WiEditUpInfo?) {
        imageLoader.updateSubtitle(this.position, editInfo, binding?.titleText)
    }

    override fun updateBorderColor(editInfo: WiEditUpInfo?) {
        // Border hooks pass both the card and border images so the loader can adjust them
        // together.
        imageLoader.updateBorderColor(this.position, editInfo, binding?.cardImage, binding?.borderImage)
    }
    override fun updateInputTitle(editInfo: WiEditUpInfo?) {
        imageLoader.updateTextSize(this.position, editInfo, binding?.titleText)
    }

    override fun updateBorderImage(editInfo: WiEditUpInfo?) {
        imageLoader.updateBorderImage(this.position, editInfo, binding?.cardImage, binding?.borderImage)
    }
    override fun updateBorderDelete(editInfo: WiEditUpInfo?) {
        imageLoader.updateBorderDelete(this.position, editInfo, binding?.cardImage, binding?.borderImage)
    }
    override fun updateAd(editInfo: WiEditUpInfo?) {
        imageLoader.updateImage(this.position, editInfo, binding?.adImage)
    }

    override fun updateContentImage(editInfo: WiEditUpInfo?) {
        imageLoader.updateCornerImage(this.position, editInfo, binding?.cornerImage)
    }
    /**
     * Applies text styling to all five text views, then redraws the accent and reapplies the
     * battery tint, so a color change covers every tinted element.
     */
    override fun updateColor(editInfo: WiEditUpInfo?) {
        imageLoader.updateDescription(this.position, editInfo, binding?.titleText)
        imageLoader.updateDescription(this.position, editInfo, binding?.valueText)
        imageLoader.updateDescription(this.position, editInfo, binding?.timeText)
        imageLoader.updateDescription(this.position, editInfo, binding?.subtitleText)
        imageLoader.updateDescription(this.position, editInfo, binding?.dateClock)
        imageLoader.updateAccent(this.position, editInfo, binding?.accentImage)
        applyTitleColor(editInfo?.titleColor)
    }

}
