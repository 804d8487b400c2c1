/*
 * Binds one clock widget preview item. initViews picks the clock container's size and time format
 * from the holder's position. bindEditInfo then applies the text color, hands the info and binding
 * to imageLoader, and fills a date line. The other update overrides pass the info and the views
 * they touch to imageLoader or itemStyle, together with position. Views are reached through
 * binding's safe calls, so before initViews runs, direct view changes are skipped and helpers
 * receive null views.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import ad.config.DateHelper
import com.blankj.utilcode.util.TimeUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemClock2TabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import app.widget3.WidgetLayout.WidgetSizes
import ext.updateBgSelect
import app.viewbinding.ViewBindings
import java.text.SimpleDateFormat

class WiClock2Holder(itemView: View, context: Context) :
    WiUpBaseHolder<WiEditUpInfo>(itemView, context){
    /**
     * Set in initViews. Every other method reads it only through safe calls.
     */
    private var binding: WiItemClock2TabBinding? = null

    /**
     * Built without an explicit Locale, so it formats with the device's default locale. The
     * resulting current-time string is what getDateInfo parses.
     */
    private val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒")
    /**
     * Evaluated once, when the holder is constructed, so the date line shows the day the holder
     * was created rather than the day it was bound.
     */
    private val calendarInfo = DateHelper.getInstance().getDateInfo(TimeUtils.getNowString(dateFormat), true)

    override fun initViews() {
        binding = ViewBindings.bind<WiItemClock2TabBinding>(itemView, WiItemClock2TabBinding::class.java)
        binding?.apply {
            // Size and time format depend on the layout variant
            when (position) {
                // Position 136 shows hours and minutes only, and position 137 adds seconds. Any
                // other position keeps the size and format from the layout.
                136 -> {
                    clClock.layoutParams.width = WidgetSizes.size138a
                    clClock.layoutParams.height = WidgetSizes.size138b
                    subTitle.apply {
                        format24Hour = "HH:mm"
                        format12Hour = "hh:mm"
                    }
                }
                137 -> {
                    clClock.layoutParams.width = WidgetSizes.size295
                    clClock.layoutParams.height = WidgetSizes.size138c
                    subTitle.apply {
                        format24Hour = "HH:mm:ss"
                        format12Hour = "hh:mm:ss"
                    }
                }
            }
        }
    }

    override fun bindEditInfo(info: WiEditUpInfo?) {
        // Unlike the other overrides, a null info stops here, so no color, image or date is
        // applied.
        if(info == null) return
        binding?.apply {
            updateColor(info)
            imageLoader.bindViews(position,info,this)
            val year = calendarInfo["cY"]
            val month = calendarInfo["month"]
            val day = calendarInfo["day"]
            // The year, month and day values are concatenated with no separator. A missing value
            // would be rendered by the string template as the text null.
            subDate.text = "$year$month$day"
        }
    }

    override fun updateFont(info: WiEditUpInfo?) = imageLoader.updateSubtitle(position, info, binding?.subTitle)

    override fun updateColor(info: WiEditUpInfo?) {
        // A null or blank color skips the update and leaves the current colors in place.
        // Color.parseColor throws on a string it cannot parse.
        if (!info?.titleColor.isNullOrBlank()) {
            binding?.apply {
                title.setTextColor(Color.parseColor(info?.titleColor))
                subTitle.setTextColor(Color.parseColor(info?.titleColor))
                subDate.setTextColor(Color.parseColor(info?.titleColor))
            }
        }
    }

    override fun updateAd(info: WiEditUpInfo?) = imageLoader.updateImage(position, info, binding?.adView)

    override fun updateSelection(info: WiEditUpInfo?) {
        binding?.apply {
            // All three text highlights are cleared first, so applySelection starts from
            // unselected views.
            title.updateBgSelect(false)
            subTitle.updateBgSelect(false)
            subDate.updateBgSelect(false)
        }
        itemStyle.applySelection(position, info, binding)
    }
    override fun updateBorderImage(info: WiEditUpInfo?) = imageLoader.updateIcon(position, info, binding?.bgView,binding?.borderView)

    override fun updateBorderDelete(info: WiEditUpInfo?) =  imageLoader.updateBorder(position, info, binding?.bgView,binding?.borderView)

    override fun updateBorderColor(info: WiEditUpInfo?) = imageLoader.updateBorderBg(position, info, binding?.bgView,binding?.borderView)

    override fun updateBackgroundColor(info: WiEditUpInfo?) = imageLoader.updateImageIcon(position, info, binding?.bgView)

    override fun updateBackgroundDelete(info: WiEditUpInfo?) = imageLoader.updateIconImage(position, info, binding?.bgView)

    override fun updateSeekbarAlpha(info: WiEditUpInfo?) = imageLoader.updateCover(position, info, binding?.bgView)

    override fun updateBackgroundImage(info: WiEditUpInfo?) = imageLoader.updateBackground(position, info, binding?.bgView)

}
