/*
 * Binds one edit-list item built on the WiItemImgTab151Binding layout. initViews creates the
 * binding and resizes the container only for widget type 151; before it runs, the update methods
 * hand null views to their delegates. Each override passes the widget type, the item info and the
 * matching views to imageLoader or itemStyle. Text roles map to different views than in the 149
 * layout: tvLabel takes the title-related updates, tvTitle takes the subtitle input, and tvTag
 * takes the ad update.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemImgTab151Binding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import imageload.ImageRequest
import app.viewbinding.ViewBindings
import app.widget3.WidgetLayout

class WiImg151Holder(view: View, context: Context) : WiUpBaseHolder<WiEditUpInfo>(view, context) {
    /**
     * Null until initViews runs; all readers use safe calls.
     */
    var binding: WiItemImgTab151Binding? = null
    
    fun loadImage(url: String?) {
        val request = ImageRequest.Builder().url(url).build()
        itemStyle.bindImage(getWidgetType(), request, binding)
    }
    
    /**
     * Here tvLabel is the view that receives the color update, matching the font and input-title
     * updates below.
     */
    override fun updateColor(info: WiEditUpInfo?) {
        imageLoader.updateDescription(getWidgetType(), info, binding?.tvLabel)
    }
    
    override fun updateBorderDelete(info: WiEditUpInfo?) {
        imageLoader.updateBorderCover(getWidgetType(), info, binding?.ivBackground, binding?.ivBorder)
    }
    
    override fun updateAd(info: WiEditUpInfo?) {
        // The ad update targets tvTag, a view this layout has and the 149 layout names tvLabel.
        imageLoader.updateImage(getWidgetType(), info, binding?.tvTag)
    }

    override fun updateSelection(info: WiEditUpInfo?) {
        // A null info is dropped here, while most other updates forward it unchanged.
        if (info == null) return
        itemStyle.updateSelection(getWidgetType(), info, binding)
    }

    override fun updateBackgroundImage(info: WiEditUpInfo?) {
        imageLoader.updateImageIcon(getWidgetType(), info, binding?.ivBackground)
    }

    override fun updateBackgroundColor(info: WiEditUpInfo?) {
        imageLoader.updateIconImage(getWidgetType(), info, binding?.ivBackground)
    }

    override fun updateBackgroundDelete(info: WiEditUpInfo?) {
        imageLoader.updateCover(getWidgetType(), info, binding?.ivBackground)
    }

    override fun updateSeekbarAlpha(info: WiEditUpInfo?) {
        imageLoader.updateBackground(getWidgetType(), info, binding?.ivBackground)
    }

    override fun updateSelectImage(info: WiEditUpInfo?) {
        imageLoader.updateImageIcon(getWidgetType(), info, binding?.ivBackground)
    }

    override fun updateFont(info: WiEditUpInfo?) {
        imageLoader.updateSubtitle(getWidgetType(), info, binding?.tvLabel)
    }

    override fun updateBorderColor(info: WiEditUpInfo?) {
        imageLoader.updateAccent(getWidgetType(), info, binding?.ivBackground, binding?.ivBorder)
    }

    override fun updateSeekbarTemperature(info: WiEditUpInfo?) {
    }

    override fun updateInputTitle(info: WiEditUpInfo?) {
        imageLoader.updateTextSize(getWidgetType(), info, binding?.tvLabel)
    }

    override fun updateBorderImage(info: WiEditUpInfo?) {
        imageLoader.updateBorderSubtitle(getWidgetType(), info, binding?.ivBackground, binding?.ivBorder)
    }

    override fun updateInputSubTitle(info: WiEditUpInfo?) {
        // The subtitle input goes to tvTitle, because tvLabel already takes the title-related
        // updates in this layout.
        imageLoader.updateTip(getWidgetType(), info, binding?.tvTitle)
    }

    override fun bindEditInfo(info: WiEditUpInfo?) {
        // Skips when info is null or before initViews; otherwise hands the whole binding to
        // imageLoader.bindEditInfo.
        if (info == null) return
        binding?.let { imageLoader.bindEditInfo(getWidgetType(), info, it) }
    }

    override fun initViews() {
        // The binding is always assigned, but only type 151 changes sizes; any other type keeps
        // the layout's own dimensions.
        binding = ViewBindings.bind(itemView, WiItemImgTab151Binding::class.java)
        if (getWidgetType() == 151) {
            // The null guard sits inside the type check, so it only applies when the container is
            // resized.
            val binding = this.binding ?: return
            // Only the container's width and height change; margins and text sizes stay as the
            // layout defines them.
            binding.layoutContainer.layoutParams.width = WidgetLayout.WidgetSizes.tab151Width
            binding.layoutContainer.layoutParams.height = WidgetLayout.WidgetSizes.tab151Height
        }
    }
}
