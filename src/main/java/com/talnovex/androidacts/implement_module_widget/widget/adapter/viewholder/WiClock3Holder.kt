/*
 * Shows the edit preview of a clock widget in two layouts, for widget types 160 and 161. initViews
 * must run first: it binds the views, sizes the card for the type and applies the type-160 layout.
 * Until then binding is null, so the text updates do nothing and the view arguments handed to
 * imageLoader are null. Color is applied here; the other style callbacks pass the relevant views
 * to the inherited imageLoader or itemStyle helpers. The month and day under the clock come from a
 * date map that is read once, when the holder is built.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemClock3TabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import ad.config.DateHelper
import app.widget3.WidgetLayout
import app.viewbinding.bind
import app.route.gone
import app.route.visible
import java.text.SimpleDateFormat

class WiClock3Holder(view: View,context: Context):WiUpBaseHolder<WiEditUpInfo>(view,context){
    var binding: WiItemClock3TabBinding? = null
    val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒")
    /**
     * Computed once, when the holder is constructed, so bindEditInfo keeps showing the month and
     * day of that moment however long the holder lives.
     */
    val dateMap = DateHelper.getInstance()
        .getDateMap(TimeUtils.getNowString(dateFormat), true)

    override fun updateColor(dataInfo: WiEditUpInfo?) {
        val hexColor = dataInfo?.titleColor
        // A null or blank color leaves the current text colors unchanged; a string
        // Color.parseColor cannot read throws IllegalArgumentException.
        if(!hexColor.isNullOrBlank()) {
            binding?.let{
                it.title.setTextColor(Color.parseColor(hexColor))
                it.tvHour.setTextColor(Color.parseColor(hexColor))
                it.tvMin.setTextColor(Color.parseColor(hexColor))
                it.tvWeek.setTextColor(Color.parseColor(hexColor))
                it.subDate.setTextColor(Color.parseColor(hexColor))
            }
        }
    }

    fun adjustLayout(){
        binding?.let{
            // Only type 160 gets a different layout; for other types the XML layout stays as it
            // is.
            if (widgetType == 160) {
                val layoutParams = it.title.layoutParams as ConstraintLayout.LayoutParams
                // 0 is ConstraintLayout's parent id, so constraining both sides to it centres the
                // title horizontally, 16dp below the top.
                layoutParams.leftToLeft = 0
                layoutParams.rightToRight = 0
                layoutParams.topMargin = SizeUtils.dp2px(16f)
                it.title.textSize = 11f
                val hourLayoutParams = it.tvHour.layoutParams as ConstraintLayout.LayoutParams
                // With all four sides held by the parent, the biases place the view: hour at
                // 0.1683 and minute at 0.8317 mirror each other about the centre (0.1683 + 0.8317
                // = 1), both at 0.6207 of the height.
                hourLayoutParams.leftToLeft = 0
                hourLayoutParams.topToTop = 0
                hourLayoutParams.rightToRight = 0
                hourLayoutParams.bottomToBottom = 0
                hourLayoutParams.horizontalBias = 0.1683f
                hourLayoutParams.verticalBias = 0.6207f
                it.tvHour.textSize = 36f
                val minuteLayoutParams = it.tvMin.layoutParams as ConstraintLayout.LayoutParams
                minuteLayoutParams.leftToLeft = 0
                minuteLayoutParams.topToTop = 0
                minuteLayoutParams.rightToRight = 0
                minuteLayoutParams.bottomToBottom = 0
                minuteLayoutParams.horizontalBias = 0.8317f
                minuteLayoutParams.verticalBias = 0.6207f
                it.tvMin.textSize = 36f
                it.subDate.visible(true)
                it.tvWeek.visible(true)
            }
        }
    }

    override fun updateBorderDelete(dataInfo: WiEditUpInfo?) {
        imageLoader.deleteBorder(widgetType,dataInfo,binding?.coverView,binding?.cornerView)
    }

    override fun updateAd(dataInfo: WiEditUpInfo?) {
        imageLoader.updateImage(widgetType,dataInfo,binding?.imageView)
    }

    override fun updateSelection(dataInfo: WiEditUpInfo?) {
        binding?.let {
            // All five text views get the same call before itemStyle.applySelection runs on the
            // whole binding.
            it.title.gone(false)
            it.tvHour.gone(false)
            it.tvMin.gone(false)
            it.tvWeek.gone(false)
            it.subDate.gone(false)
        }
        itemStyle.applySelection(widgetType,dataInfo,binding)
    }

    override fun updateBackgroundImage(dataInfo: WiEditUpInfo?) {
        imageLoader.updateImageIcon(widgetType,dataInfo,binding?.coverView)
    }

    override fun updateBackgroundColor(dataInfo: WiEditUpInfo?) {
        imageLoader.updateIconImage(widgetType,dataInfo,binding?.coverView)
    }

    override fun updateBackgroundDelete(dataInfo: WiEditUpInfo?) {
        imageLoader.updateCover(widgetType,dataInfo,binding?.coverView)
    }

    override fun updateSeekbarAlpha(dataInfo: WiEditUpInfo?) {
        imageLoader.updateBackground(widgetType,dataInfo,binding?.coverView)
    }

    override fun updateFont(dataInfo: WiEditUpInfo?) {
        // The same font update goes to all five text views, so the clock digits match the title
        // and date.
        imageLoader.updateSubtitle(widgetType,dataInfo,binding?.title)
        imageLoader.updateSubtitle(widgetType,dataInfo,binding?.tvHour)
        imageLoader.updateSubtitle(widgetType,dataInfo,binding?.tvMin)
        imageLoader.updateSubtitle(widgetType,dataInfo,binding?.tvWeek)
        imageLoader.updateSubtitle(widgetType,dataInfo,binding?.subDate)
    }

    override fun updateBorderColor(dataInfo: WiEditUpInfo?) {
        imageLoader.updateAccent(widgetType,dataInfo,binding?.coverView,binding?.cornerView)
    }

    override fun updateBorderImage(dataInfo: WiEditUpInfo?) {
        imageLoader.applyBorderImage(widgetType,dataInfo,binding?.coverView,binding?.cornerView)
    }

    override fun bindEditInfo(dataInfo: WiEditUpInfo?) {
        dataInfo?.let{ info ->
            binding?.let {
                // Runs only when both dataInfo and binding are non-null; color is set before
                // imageLoader.updateDate fills in the date fields.
                updateColor(info)
                imageLoader.updateDate(widgetType,info,binding)
                val month = dateMap["month"]
                val day = dateMap["day"]
                // A missing "month" or "day" key turns into the literal text "null" through the
                // string template.
                it.subDate.text = "$month" + "\n" + "$day"
            }
        }
    }

    override fun initViews() {
        binding = itemView.bind(WiItemClock3TabBinding::class.java)
        binding?.let {
            // Other widget types keep the card size from the XML.
            when (widgetType) {
                160 -> {
                    it.cardView.layoutParams.width = WidgetLayout.instance.getMediumWidgetWidth(context)
                    // Both sides use the medium width, so the type-160 card is square; type 161 is
                    // large width by small width.
                    it.cardView.layoutParams.height = WidgetLayout.instance.getMediumWidgetWidth(context)
                    // Both the 12- and 24-hour patterns are the same, so the title shows the date
                    // and short weekday whatever the system clock setting.
                    it.title.format12Hour = "yyyy-MM-dd EE"
                    it.title.format24Hour = "yyyy-MM-dd EE"
                    it.backgroundView.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.wi_bg_transparency_small))
                }
                161 ->{
                    it.cardView.layoutParams.width = WidgetLayout.instance.getLargeWidgetWidth(context)
                    it.cardView.layoutParams.height = WidgetLayout.instance.getSmallWidgetWidth(context)
                    it.backgroundView.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.wi_bg_transparency_mid))
                }
            }
            // Must follow the sizing above, because it repositions views inside the card that was
            // just sized.
            adjustLayout()
        }
    }
}
