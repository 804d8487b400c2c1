/*
 * Holder for the fan widget tab. initViews gets the view binding, sizes the widget for widgetType
 * 106 or 107, and listens for clicks on layoutContent. Each update hook hands the bound views to a
 * matching imageLoader call. The pairing does not follow the names: updateSeekbarAlpha calls
 * updateBackground, and updateBorderImage calls updateSubtitle. updateSelection shows the icon,
 * background and description, then lets itemStyle apply the item. A click on layoutContent toggles
 * the expanded flag, which swaps the cover image and starts or stops the icon animation.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.content.res.AppCompatResources
import app.route.setVisible
import app.viewbinding.getBinding as bindingOf
import app.widget3.WidgetLayout
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemFanTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo

class WiFanHolder constructor(
    view: View,
    context: Context
) :
    WiUpBaseHolder<WiEditUpInfo>(view, context), View.OnClickListener {

    /**
     * Starts false, so the first click sets the "on" cover and starts the animation. The flag
     * belongs to the holder instance, so it persists when the holder is rebound to a new item.
     */
    private var expanded = false
    /**
     * Null until initViews runs. Later hooks use safe calls, so before then they pass null views
     * to imageLoader.
     */
    private var binding: WiItemFanTabBinding? = null

    override fun bindEditInfo(item: WiEditUpInfo?) {
        if (item == null) return
        if (binding != null) {
            // Skipped when initViews could not get a binding.
            imageLoader.updateFanTab(widgetType, item, binding!!)
        }
    }

    override fun updateBorderColor(item: WiEditUpInfo?) {
        // Accent goes to both the container and the title text.
        imageLoader.updateAccent(widgetType, item, binding?.layoutContent, binding?.tvTitle)
    }

    override fun updateFont(item: WiEditUpInfo?) {

    }

    override fun updateColor(item: WiEditUpInfo?) {

    }

    override fun updateBackgroundImage(item: WiEditUpInfo?) {
        imageLoader.updateIcon(widgetType, item, binding?.layoutContent)
    }

    override fun updateSeekbarAlpha(item: WiEditUpInfo?) {
        // The seekbar-alpha hook updates the container background.
        imageLoader.updateBackground(widgetType, item, binding?.layoutContent)
    }

    override fun updateBorderImage(item: WiEditUpInfo?) {
        imageLoader.updateSubtitle(widgetType, item, binding?.layoutContent, binding?.tvTitle)
    }

    override fun updateBorderDelete(item: WiEditUpInfo?) {
        imageLoader.updateLabel(widgetType, item, binding?.layoutContent, binding?.tvTitle)
    }

    override fun updateBackgroundColor(item: WiEditUpInfo?) {

    }

    override fun updateBackgroundDelete(item: WiEditUpInfo?) {
        imageLoader.updateCover(widgetType, item, binding?.layoutContent)
    }

    override fun updateStyle(item: WiEditUpInfo?) {
        imageLoader.updateStyle(widgetType, item, binding?.layoutContent)
    }

    override fun updateAd(item: WiEditUpInfo?) {
        imageLoader.updateImage(widgetType, item, binding?.ivImage)
    }

    /**
     * A null item leaves the views unchanged.
     */
    override fun updateSelection(item: WiEditUpInfo?) {
        if (item == null) return
        binding?.let {
            // These three views are made visible on every selection, before itemStyle applies the
            // item to the binding.
            it.icImg.setVisible(true)
            it.icBg.setVisible(true)
            it.tvDesc.setVisible(true)
        }
        itemStyle.bindFanTab(widgetType, item, binding)
    }

    override fun onClick(v: View) {
        // The base click handling runs first, for every clicked view.
        super.onClick(v)
        // Only clicks on layoutContent change the fan state.
        if (v == binding?.layoutContent) {
            expanded = !expanded
            // The animation is loaded again on every click, including clicks that only clear it.
            val animation =
                AnimationUtils.loadAnimation(context, R.anim.wi_fan_animation)
            if (expanded) {
                // Expanded: the "on" cover is shown and the icon animation starts.
                binding?.icBg?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.mipmap.wi_ic_fan_cover_on
                    )
                )
                binding?.icImg?.startAnimation(animation)
            } else {
                // Collapsed: the "off" cover is shown and the icon animation is cleared.
                binding?.icBg?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.mipmap.wi_ic_fan_cover_off
                    )
                )
                binding?.icImg?.clearAnimation()
            }
        }
    }

    override fun initViews() {
        binding = bindingOf(itemView, WiItemFanTabBinding::class.java)
        // Without a binding, no sizing is applied and no listener is set, so the tab can never
        // toggle.
        if (binding == null) return
        // Types 106 and 107 get fixed widget sizes from WidgetSizes. Every other type keeps the
        // sizes from the layout.
        when (widgetType) {
            106 -> {
                binding?.layoutWidget?.layoutParams?.width = WidgetLayout.WidgetSizes.size138a
                binding?.layoutWidget?.layoutParams?.height = WidgetLayout.WidgetSizes.size138b
            }
            107 -> {
                binding?.layoutWidget?.layoutParams?.width = WidgetLayout.WidgetSizes.size191
                binding?.layoutWidget?.layoutParams?.height = WidgetLayout.WidgetSizes.size200
            }
            else -> {}
        }
        // The listener is registered last, after sizing, and only on layoutContent.
        binding?.layoutContent?.setOnClickListener(this)
    }
}
