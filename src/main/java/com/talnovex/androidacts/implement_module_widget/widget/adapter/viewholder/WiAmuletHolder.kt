/*
 * Binds a widget-editing item whose views come from WiItemImgTabBinding. Each edit callback from
 * WiUpBaseHolder is routed to imageLoader or itemStyle, passing the holder's widgetType and the
 * cover, border or ad image views. initViews must run first to create binding; until then every
 * call passes null views and bindEditInfo does nothing. Color, font, title and temperature edits
 * have no effect on this item.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import app.viewbinding.ViewBindings
import app.widget3.WidgetLayout
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemImgTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo

class WiAmuletHolder(
    view: View,
    context: Context
) : WiUpBaseHolder<WiEditUpInfo>(view, context) {

    /**
     * Null until initViews binds it to itemView. Every handler reads it with safe calls, so a
     * missing binding is passed on as null views rather than failing.
     */
    var binding: WiItemImgTabBinding? = null

    override fun updateBorderDelete(param: WiEditUpInfo?) {
        imageLoader.updateCover(widgetType, param, binding?.coverImage, binding?.borderImage)
    }

    override fun updateAd(param: WiEditUpInfo?) {
        imageLoader.updateImage(widgetType, param, binding?.adImage)
    }

    override fun updateSelection(editInfo: WiEditUpInfo?) {
        // A null info returns before itemStyle sees it, whereas the other handlers pass a null
        // param straight on to imageLoader.
        val info = editInfo ?: return
        itemStyle.bind(widgetType, info, binding)
    }

    override fun updateSelectImage(param: WiEditUpInfo?) {
        imageLoader.updateImageIcon(widgetType, param, binding?.coverImage)
    }

    override fun updateBackgroundImage(param: WiEditUpInfo?) {
        // Background images take the same call and view as updateSelectImage.
        imageLoader.updateImageIcon(widgetType, param, binding?.coverImage)
    }

    override fun updateBackgroundColor(param: WiEditUpInfo?) {
        imageLoader.updateIconImage(widgetType, param, binding?.coverImage)
    }

    override fun updateBackgroundDelete(param: WiEditUpInfo?) {
        // Unlike updateBorderDelete, only the cover view is passed, so the border image is not
        // handed to imageLoader.
        imageLoader.updateCover(widgetType, param, binding?.coverImage)
    }

    override fun updateColor(param: WiEditUpInfo?) {

    }

    override fun updateFont(param: WiEditUpInfo?) {

    }

    override fun updateInputTitle(param: WiEditUpInfo?) {

    }

    override fun updateSeekbarAlpha(param: WiEditUpInfo?) {
        imageLoader.updateBackground(widgetType, param, binding?.coverImage)
    }

    override fun updateSeekbarTemperature(param: WiEditUpInfo?) {

    }

    override fun updateBorderColor(param: WiEditUpInfo?) {
        imageLoader.updateAccent(widgetType, param, binding?.coverImage, binding?.borderImage)
    }

    override fun updateBorderImage(param: WiEditUpInfo?) {
        imageLoader.updateSubtitle(widgetType, param, binding?.coverImage, binding?.borderImage)
    }

    override fun bindEditInfo(editInfo: WiEditUpInfo?) {
        val editInfo = editInfo ?: return
        // Skips the bind when initViews has not yet created the binding.
        binding?.let { imageLoader.bind(widgetType, editInfo, it) }
    }

    override fun initViews() {
        // Binds to the already-inflated itemView, so all later handlers touch this one view set.
        binding = ViewBindings.bind(itemView, WiItemImgTabBinding::class.java)
        // The container size depends on the widget type
        when (widgetType) {
            // Types 175 and 178 get a size191 by size200 container. Types listed in no branch keep
            // the width and height from the inflated layout.
            175, 178 -> binding?.let {
                it.container.layoutParams.width = WidgetLayout.WidgetSizes.instance.size191
                it.container.layoutParams.height =
                    WidgetLayout.WidgetSizes.instance.size200
            }

            173, 177 -> binding?.let {
                it.container.layoutParams.width = WidgetLayout.WidgetSizes.instance.size295
                it.container.layoutParams.height =
                    WidgetLayout.WidgetSizes.instance.size138c
            }

            158, 172, 176 -> binding?.let {
                it.container.layoutParams.width = WidgetLayout.WidgetSizes.instance.size138a
                it.container.layoutParams.height =
                    WidgetLayout.WidgetSizes.instance.size138b
            }
        }

    }
}
