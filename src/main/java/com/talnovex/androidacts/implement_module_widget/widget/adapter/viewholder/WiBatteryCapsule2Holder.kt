/*
 * Binds a battery capsule widget-editing item that shows the battery level as a percentage title
 * and a bucketed battery icon, tinted with the item's title color. initViews registers the holder
 * with BatteryHelper, reads the level once and creates binding. bindEditInfo then keeps the info
 * so that onScroll can rewrite its title and icon as progress values arrive. The remaining edit
 * callbacks go to imageLoader with the cover, border, ad or description views.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import ad.config.LockScreenController
import app.settings.BatteryHelper
import app.viewbinding.ViewBindings
import app.widget3.WidgetLayout
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemBatteryCapsule2TabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo

class WiBatteryCapsule2Holder(
    view: View,
    context: Context
) : WiUpBaseHolder<WiEditUpInfo>(view, context),
    LockScreenController.LockSlideListener {

    var binding: WiItemBatteryCapsule2TabBinding? = null
    /**
     * Set only by bindEditInfo. onScroll ignores calls until this is non-null.
     */
    var info: WiEditUpInfo? = null
    /**
     * Assigned only in initViews, so later titles reuse that single reading; onScroll does not
     * update it.
     */
    var batteryLevel = 0

    override fun updateBorderDelete(param: WiEditUpInfo?) {
        imageLoader.updateCover(widgetType, param, binding?.coverImage, binding?.borderImage)
    }

    override fun updateAd(param: WiEditUpInfo?) {
        imageLoader.updateImage(widgetType, param, binding?.adImage)
    }

    override fun updateSelection(editInfo: WiEditUpInfo?) {
        val info = editInfo ?: return
        // Writes into the caller's object before styling, so a stored level of 73 becomes the
        // title "73%".
        info.title = "$batteryLevel%"
        setBatteryIcon(batteryLevel)
        setTintColor(info.titleColor)
        itemStyle.bind(widgetType, info, binding)

    }

    override fun updateBackgroundImage(param: WiEditUpInfo?) {
        imageLoader.updateImageIcon(widgetType, param, binding?.coverImage)
    }

    override fun updateBackgroundColor(param: WiEditUpInfo?) {
        imageLoader.updateIconImage(widgetType, param, binding?.coverImage)
    }

    override fun updateBackgroundDelete(param: WiEditUpInfo?) {
        imageLoader.updateCover(widgetType, param, binding?.coverImage)
    }

    override fun updateColor(param: WiEditUpInfo?) {
        imageLoader.updateDescription(widgetType, param, binding?.descriptionView)
        // Reapplies the title color as the icon tint, so the icon and the description change color
        // together.
        setTintColor(param?.titleColor)
    }

    override fun updateInputTitle(param: WiEditUpInfo?) {


    }

    override fun updateFont(param: WiEditUpInfo?) {
        imageLoader.updateFont(widgetType, param, binding?.descriptionView)
    }

    override fun updateSeekbarAlpha(param: WiEditUpInfo?) {
        imageLoader.updateBackground(widgetType, param, binding?.coverImage)
    }

    override fun updateBorderColor(param: WiEditUpInfo?) {
        imageLoader.updateAccent(widgetType, param, binding?.coverImage, binding?.borderImage)
    }

    override fun updateBorderImage(param: WiEditUpInfo?) {
        imageLoader.updateSubtitle(widgetType, param, binding?.coverImage, binding?.borderImage)
    }

    override fun bindEditInfo(editInfo: WiEditUpInfo?) {
        val editInfo = editInfo ?: return
        editInfo.title = "$batteryLevel%"
        setBatteryIcon(batteryLevel)
        setTintColor(editInfo.titleColor)
        // Kept so that onScroll can later change this same object's title.
        this.info = editInfo
        binding?.let { imageLoader.bind(widgetType, editInfo, it) }
    }

    override fun initViews() {
        // Registers the holder as the LockSlideListener before the level is read.
        BatteryHelper.registerListener(this)
        batteryLevel = BatteryHelper.getBatteryLevel(context2)

        binding = ViewBindings.bind(itemView, WiItemBatteryCapsule2TabBinding::class.java)

        when (widgetType) {
            // Only type 240 resizes the container; all other types keep the inflated size.
            240 -> binding?.let {
                it.container.layoutParams.width = WidgetLayout.WidgetSizes.instance.size138a
                it.container.layoutParams.height =
                    WidgetLayout.WidgetSizes.instance.size138b
            }
        }

    }


    // Shows the reported level as the title and updates the icon
    override fun onScroll(context: Context, progress: Float, batteryLevel: Int) {
        // progress is truncated, not rounded: 57.9f gives "57%" and the 40–60 icon bucket,
        // wi_battery_60.
        val info = info ?: return
        info.title = "${progress.toInt()}%"
        imageLoader.updateTextSize(widgetType, info, binding?.descriptionView)
        setBatteryIcon(progress.toInt())
    }

    /**
     * The first matching range wins: 10 gives wi_battery_20 and 50 gives wi_battery_60. Values
     * below 0 or above 100 match no branch and leave the current icon unchanged.
     */
    fun setBatteryIcon(batteryLevel: Int) {

        binding?.let {

            when {
                batteryLevel in (0 until 20) -> {
                    it.batteryIcon.setImageResource(R.mipmap.wi_battery_20)
                }

                20 <= batteryLevel && batteryLevel < 40 -> it.batteryIcon.setImageResource(R.mipmap.wi_battery_40)

                40 <= batteryLevel && batteryLevel < 60 -> it.batteryIcon.setImageResource(R.mipmap.wi_battery_60)

                60 <= batteryLevel && batteryLevel < 96 -> it.batteryIcon.setImageResource(R.mipmap.wi_battery_80)

                95 <= batteryLevel && batteryLevel < 101 -> it.batteryIcon.setImageResource(R.mipmap.wi_battery_100)

            }
        }

    }

    fun setTintColor(color: String?) {
        // Null or blank colors leave the existing tint untouched.
        if (color.isNullOrBlank()) {
            return
        }
        binding?.let {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as "red1". "#FF0000" tints the icon solid red.
            it.batteryIcon.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
        }
    }

}
