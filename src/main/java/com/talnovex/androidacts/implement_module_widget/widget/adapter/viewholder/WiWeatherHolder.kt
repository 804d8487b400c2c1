/*
 * Binds one weather widget preview inside the widget editor's list and restyles it when edit
 * settings change. `initViews` creates the view binding. Only for widget type 320 does it also
 * size the background and attach a one-column forecast list with its adapter. Every update hook
 * hands the same bound views, together with the widget type, to `imageLoader()` helpers.
 * `bindEditInfo` and `updateSelection` fill in the weather texts through `bindWeatherInfo`.
 * `binding` and `weatherAdapter` are shared by all methods, and until `initViews` has set
 * `binding` every view access is a safe call that does nothing.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemWeatherTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter.WiItemWeatherAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widgets.decoration.WiGridSpaceItemDecoration
import app.route.setVisible
import app.widget3.WidgetLayout
import me.charity.core.R
import app.service.ResourceHelper
import app.viewbinding.getBinding as viewBinding

/**
 * @description：WeatherHolder ： 手机端桌面小部件holder
 */
class WiWeatherHolder(
    view: View,
    context: Context
) : WiUpBaseHolder<WiEditUpInfo>(view, context) {

    /**
     * Stays null until `initViews` runs, so hooks called before then leave the views untouched.
     */
    var binding: WiItemWeatherTabBinding? = null
    /**
     * Assigned only in the type-320 branch; for any other type it stays null and every
     * forecast-list call below is skipped.
     */
    var weatherAdapter: WiItemWeatherAdapter? = null
    /**
     * Holds the last info given to `bindEditInfo`; this class writes it but never reads it.
     */
    var editInfo: WiEditUpInfo? = null

    override fun initViews() {
        binding = itemView.viewBinding(WiItemWeatherTabBinding::class.java)

        // Type 320: wide layout with a list of forecast days
        if (getWidgetType() == 320) {
            binding?.let {
                // The background takes the large widget's width and uses the small widget's width
                // as its height, which gives a wide strip.
                it.flBackground.layoutParams.width =
                    WidgetLayout.instance.getLargeWidgetWidth(context)
                it.flBackground.layoutParams.height =
                    WidgetLayout.instance.getSmallWidgetWidth(context)
                // A span count of 1 stacks the forecast rows in a single column.
                it.recyclerView.layoutManager = GridLayoutManager(context, 1)
                it.recyclerView.addItemDecoration(
                    WiGridSpaceItemDecoration(
                        context,
                        R.dimen.dp_0, R.dimen.dp_4, false
                    )
                )
                weatherAdapter = WiItemWeatherAdapter(
                    getWidgetType(),
                    com.talnovex.androidacts.implement_module_widget.R.layout.wi_item_item_weather
                )
                it.recyclerView.adapter = weatherAdapter
            }
        }
    }

    override fun updateInputTitle(info: WiEditUpInfo?) {

    }

    override fun updateColor(info: WiEditUpInfo?) {
        // The five text views are recoloured one by one, and the forecast rows are then rebound
        // with an "updateColor" payload so the adapter can refresh only their colour.
        imageLoader().updateTextColor(getWidgetType(), info, binding?.tvAddress)
        imageLoader().updateTextColor(getWidgetType(), info, binding?.tvWeaContent)
        imageLoader().updateTextColor(getWidgetType(), info, binding?.tvWeaHigh)
        imageLoader().updateTextColor(getWidgetType(), info, binding?.tvWeaLow)
        imageLoader().updateTextColor(getWidgetType(), info, binding?.tvWeaTemperature)
        weatherAdapter?.setColor(info?.titleColor)
        // The arguments are evaluated only when `weatherAdapter` is non-null, so `!!` is reached
        // only when an adapter exists.
        weatherAdapter?.notifyItemRangeChanged(0, weatherAdapter!!.itemCount, "updateColor")
        applyTitleColor(info?.titleColor)

    }

    fun applyTitleColor(color: String?) {
        // A null or blank colour leaves the arrow's current tint. `SRC_IN` recolours the arrow's
        // visible pixels with the parsed colour and keeps its shape.
        if (color.isNullOrBlank()) return
        binding?.ivArrow?.setColorFilter(
            Color.parseColor(color), PorterDuff.Mode.SRC_IN
        )
    }

    override fun updateFont(info: WiEditUpInfo?) {

        // Covers the same five views as `updateColor`; the forecast rows take `titleFont` and are
        // rebound with an "updateFont" payload.
        imageLoader().updateSubtitle(getWidgetType(), info, binding?.tvAddress)
        imageLoader().updateSubtitle(getWidgetType(), info, binding?.tvWeaContent)
        imageLoader().updateSubtitle(getWidgetType(), info, binding?.tvWeaHigh)
        imageLoader().updateSubtitle(getWidgetType(), info, binding?.tvWeaLow)
        imageLoader().updateSubtitle(getWidgetType(), info, binding?.tvWeaTemperature)
        weatherAdapter?.setFontName(info?.titleFont)
        weatherAdapter?.notifyItemRangeChanged(0, weatherAdapter!!.itemCount, "updateFont")

    }


    override fun updateSeekbarAlpha(info: WiEditUpInfo?) {
        // Alpha, background colour, background image and background removal all act on
        // `llContainer`.
        imageLoader().updateBackground(getWidgetType(), info, binding?.llContainer)
    }

    override fun updateBackgroundColor(info: WiEditUpInfo?) {
        // 背景颜色
        imageLoader().updateIconImage(getWidgetType(), info, binding?.llContainer)
    }

    override fun updateBackgroundImage(info: WiEditUpInfo?) {
        // 背景图片
        imageLoader().updateImageIcon(getWidgetType(), info, binding?.llContainer)
    }

    override fun updateBorderColor(info: WiEditUpInfo?) {
        // Border changes use both the container and the separate `vBorder` view.
        imageLoader().applyBorderColor(
            getWidgetType(),
            info,
            binding?.llContainer,
            binding?.vBorder
        )
    }

    override fun updateBorderImage(info: WiEditUpInfo?) {
        imageLoader().applyBorderImage(
            getWidgetType(),
            info,
            binding?.llContainer,
            binding?.vBorder
        )
    }

    override fun updateBorderDelete(info: WiEditUpInfo?) {
        imageLoader().removeBorder(
            getWidgetType(),
            info,
            binding?.llContainer,
            binding?.vBorder
        )
    }

    override fun updateBackgroundDelete(info: WiEditUpInfo?) {
        imageLoader().updateCover(getWidgetType(), info, binding?.llContainer)
    }

    override fun updateAd(info: WiEditUpInfo?) {
        // The ad setting is shown through `ivBarrier`.
        imageLoader().updateBarrier(getWidgetType(), info, binding?.ivBarrier)
    }

    override fun updateSelection(info: WiEditUpInfo?) {

        // With null info, the preview keeps whatever it last displayed.
        if (null == info) return
        applyTitleColor(info.titleColor)
        // The style is applied before the texts are filled in again.
        itemStyle.applyStyle(getWidgetType(), info, binding)
        if (binding != null) {
            binding?.let { bindWeatherInfo(it, info) }
        }
    }

    override fun bindEditInfo(info: WiEditUpInfo?) {

        if (null == info) return
        applyTitleColor(info.titleColor)
        // The info is stored even when `binding` is still null.
        editInfo = info
        binding?.let {
            imageLoader().bindStyle(getWidgetType(), info, it)
            bindWeatherInfo(it, info)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindWeatherInfo(binding: WiItemWeatherTabBinding, info: WiEditUpInfo) {
        val infos = info.weatherInfo

        val temp = infos?.temp
        if (temp.isNullOrBlank()) {
            binding.tvWeaTemperature.setVisible(false)
        } else {
            binding.tvWeaTemperature.text = "$temp°"
            binding.tvWeaTemperature.setVisible(true)
        }

        val icon =
            ResourceHelper.getInstance().getWeatherIcon(context, infos?.icon)
        // An icon id of 0 counts as no icon, so `ivWeather` is hidden instead of showing a stale
        // image.
        if (icon != 0) {
            binding.ivWeather.setImageResource(icon)
            binding.ivWeather.setVisible(true)

        } else {
            binding.ivWeather.setVisible(false)
        }

        val address = infos?.address
        if (address.isNullOrBlank()) {
            binding.tvAddress.setVisible(false)
        } else {
            binding.tvAddress.text = address
            binding.tvAddress.setVisible(true)
        }

        val weatherContent = infos?.weatherContent
        if (weatherContent.isNullOrBlank()) {
            binding.tvWeaContent.setVisible(false)
        } else {
            binding.tvWeaContent.text = weatherContent
            binding.tvWeaContent.setVisible(true)
        }

        val tempMax = infos?.tempMax
        if (tempMax.isNullOrBlank()) {
            binding.tvWeaHigh.setVisible(false)
        } else {
            // The high and low values get a label prefix and a degree sign, so a `tempMax` of "30"
            // becomes "最高：30°".
            binding.tvWeaHigh.text = "最高：$tempMax°"
            binding.tvWeaHigh.setVisible(true)
        }

        val tempMin = infos?.tempMin
        if (tempMin.isNullOrBlank()) {
            binding.tvWeaLow.setVisible(false)
        } else {
            binding.tvWeaLow.text = "最低：$tempMin°"
            binding.tvWeaLow.setVisible(true)
        }
        // The colour and font are given to the adapter before the new list, so the rows receive
        // the current style.
        weatherAdapter?.setColor(info.titleColor)
        weatherAdapter?.setFontName(info.titleFont)
        // When `weatherInfo` is null, a null list is passed to `setList`.
        weatherAdapter?.setList(infos?.getSubWeatherDays(1, 5))
    }

}
