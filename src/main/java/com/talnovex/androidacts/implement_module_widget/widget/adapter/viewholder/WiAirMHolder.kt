/*
 * Renders the middle part of an air-conditioner widget preview, whose on/off look is driven by the
 * item's isClick flag or by taps on the toggle. initViews binds the layout and, for widget type
 * 105 only, sizes and wires the toggle. bindEditInfo fills in the icon and temperature, and each
 * update* override hands one style change to imageLoader along with the views it affects.
 * updateSelection, setAirState and clicks all end in applyAirState, which switches the wind view,
 * icons, temperature drawable and text color together.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.route.setVisible
import app.settings.FontLoader
import app.settings.TypefaceUtils
import app.viewbinding.ViewBindings
import app.widget3.WidgetLayout
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemAirMidTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo

/**
 *空调控制中间部分
 */
class WiAirMHolder(view: View, context: Context) :
    WiUpBaseHolder<WiEditUpInfo>(view, context), View.OnClickListener {

    /**
     * Null until initViews binds it, or if binding fails; every step below checks it before
     * touching views.
     */
    private var binding: WiItemAirMidTabBinding? = null

    /**
     * Toggle state that only onClick changes, so a state shown through updateSelection or
     * setAirState does not update it.
     */
    private var isAirOn: Boolean = false

    override fun initViews() {
        binding = ViewBindings.bind(itemView, WiItemAirMidTabBinding::class.java)
        // Only widget type 105 gets the wind view, the fixed toggle size and the click listener
        // here; other types keep the layout's toggle size.
        if (widgetType == 105) {
            if (binding != null) {
                binding!!.hasLoaded.removeAllViews()
                binding!!.hasLoaded.addView(createWindView())
                // Width goes through the fetched params and height through layoutParams directly;
                // both refer to the same object, so the toggle becomes size295 by size138c.
                val params = binding!!.airToggle.layoutParams
                val widgetSizes = WidgetLayout.WidgetSizes
                params.width = widgetSizes.size295
                binding!!.airToggle.layoutParams.height = widgetSizes.size138c
                binding!!.airToggle.setOnClickListener(this)
            }
        }
    }

    private fun createWindView(): View {
        // Inflated with no parent, so the layout params of the XML root are not applied. Each call
        // makes a new view, which is why callers clear hasLoaded first.
        return LayoutInflater.from(mContext).inflate(R.layout.wi_air_wind, null)
    }

    override fun bindEditInfo(data: WiEditUpInfo?) {
        if (data == null) return
        if (binding != null) {
            binding!!.airIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    mContext,
                    R.mipmap.wi_ic_air_on
                )
            )
            // The temperature is shown through toString as it stands, with no unit added.
            binding!!.tempText.text = data.temperture.toString()
            TypefaceUtils.getInstance().applyToView(binding!!.tempText, FontLoader.load(mContext, "UnidreamLED.ttf"))
            imageLoader.bindAirTab(widgetType, data, binding)
        }
    }

    override fun updateAd(data: WiEditUpInfo?) {
        // Each update* override passes its binding views to imageLoader; with a null binding these
        // arguments are null.
        imageLoader.updateImage(widgetType, data, binding?.adImage)
    }

    override fun updateBackgroundImage(data: WiEditUpInfo?) {
        imageLoader.updateImageIcon(widgetType, data, binding?.background)
    }

    override fun updateBackgroundColor(data: WiEditUpInfo?) {
        imageLoader.updateIconImage(widgetType, data, binding?.background)
    }

    override fun updateBorderImage(data: WiEditUpInfo?) {
        imageLoader.updateBorderImage(widgetType, data, binding?.background, binding?.border)
    }

    override fun updateBorderColor(data: WiEditUpInfo?) {
        imageLoader.updateBorderColor(widgetType, data, binding?.background, binding?.border)
    }

    override fun updateBorderDelete(data: WiEditUpInfo?) {
        imageLoader.updateBorderDelete(widgetType, data, binding?.background, binding?.border)
    }

    override fun updateBackgroundDelete(data: WiEditUpInfo?) {
        imageLoader.updateCover(widgetType, data, binding?.background)
    }

    override fun updateSeekbarAlpha(data: WiEditUpInfo?) {
        imageLoader.updateBackground(widgetType, data, binding?.background)
    }

    override fun updateInputTitle(data: WiEditUpInfo?) {

    }

    override fun updateSelection(data: WiEditUpInfo?) {
        // Order matters here: the container is cleared and shown before applyStyle runs, and
        // applyAirState then refills it with the wind view if the item is on.
        if (data == null || binding == null) return
        if (binding != null) {
            binding?.titleText?.setVisible(true)
        }
        if (binding != null) {
            binding?.hasLoaded?.removeAllViews()
        }
        if (binding != null) {
            binding?.hasLoaded?.setVisible(true)
        }
        itemStyle.applyStyle(widgetType, data, binding)
        // Only the exact string "1" counts as on. For example, "1" adds the wind view with white
        // icons, while "0", "true" or null show the grey off state.
        val didiOn = data.isClick == "1"
        applyAirState(didiOn)
    }

    override fun updateFont(data: WiEditUpInfo?) {
    }

    override fun updateColor(data: WiEditUpInfo?) {
    }

    override fun updateSeekbarTemperature(data: WiEditUpInfo?) {
        imageLoader.updateHint(widgetType, data, binding?.tempText)
    }

    /**
     * Changes only the views and leaves isAirOn as it was, so the next tap flips from the last
     * clicked state, not from this value.
     */
    fun setAirState(value: Boolean) {
        applyAirState(value)
    }

    private fun applyAirState(value: Boolean) {
        if (binding == null) return

        // Both branches clear hasLoaded first, so repeated calls never stack wind views.
        if (value) {
            binding!!.hasLoaded.removeAllViews()
            binding!!.hasLoaded.addView(createWindView())
            binding!!.airIcon.setImageDrawable(
                AppCompatResources.getDrawable(mContext, R.mipmap.wi_ic_air_on)
            )
            binding!!.airIconBg.setImageDrawable(
                AppCompatResources.getDrawable(mContext, R.mipmap.wi_ic_air_white)
            )
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.wi_ic_temp_white)
            if (drawable != null) {
                // setCompoundDrawables draws with the bounds it is given, so they are set to the
                // drawable's intrinsic size to make it visible.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding!!.tempText.setCompoundDrawables(null, null, drawable, null)
                binding!!.tempText.setTextColor(Color.WHITE)
            }
        } else {
            binding!!.hasLoaded.removeAllViews()
            binding!!.airIcon.setImageDrawable(
                AppCompatResources.getDrawable(mContext, R.mipmap.wi_ic_air_off)
            )
            binding!!.airIconBg.setImageDrawable(
                AppCompatResources.getDrawable(mContext, R.mipmap.wi_ic_air_grey)
            )
            val drawable: Drawable? =
                ContextCompat.getDrawable(mContext, R.mipmap.wi_ic_temp_grey)
            // If the drawable cannot be loaded, the text color also stays unchanged, because both
            // are set inside this check.
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding!!.tempText.setCompoundDrawables(null, null, drawable, null)
                binding!!.tempText.setTextColor(
                    ContextCompat.getColor(mContext, R.color.wi_color_666666)
                )
            }
        }
    }

    override fun onClick(v: View) {
        // The base handler runs for every clicked view; only taps on airToggle change the air
        // state.
        super.onClick(v)
        if (v == binding?.airToggle) {
            // The flag flips, then the new state is applied. Starting from false, the first click
            // shows on and the second shows off.
            isAirOn = !isAirOn
            applyAirState(isAirOn)
        }
    }

}
