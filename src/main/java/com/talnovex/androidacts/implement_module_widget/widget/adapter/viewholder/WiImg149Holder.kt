/*
 * Binds one edit-list item built on the WiItemImgTab149Binding layout, sized for widget types 149
 * and 150. initViews must run first: it creates the binding and applies the per-type container
 * size, margins and text sizes. Until then binding is null, so the update methods hand null views
 * to their delegates. Each override passes the widget type, the item info and the matching views
 * to imageLoader or itemStyle, which do the actual drawing.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemImgTab149Binding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import imageload.ImageRequest
import app.viewbinding.ViewBindings
import app.widget3.WidgetLayout

class WiImg149Holder(view: View, context: Context) : WiUpBaseHolder<WiEditUpInfo>(view, context) {
    /**
     * Null until initViews binds itemView; every reader below uses safe calls, so calls made
     * before initViews pass null views instead of throwing.
     */
    var binding: WiItemImgTab149Binding? = null
    
    /**
     * Builds a request from url, which may be null, and leaves loading and placement to
     * itemStyle.bindImage, keyed by widget type.
     */
    fun loadImage(url: String?) {
        val request = ImageRequest.Builder().url(url).build()
        itemStyle.bindImage(getWidgetType(), request, binding)
    }
    
    override fun updateColor(info: WiEditUpInfo?) {
        imageLoader.updateDescription(getWidgetType(), info, binding?.tvTitle)
    }
    
    override fun updateBorderDelete(info: WiEditUpInfo?) {
        imageLoader.updateBorderCover(getWidgetType(), info, binding?.ivBackground, binding?.ivBorder)
    }
    
    override fun updateAd(info: WiEditUpInfo?) {
        imageLoader.updateImage(getWidgetType(), info, binding?.tvLabel)
    }
    
    override fun updateSelection(info: WiEditUpInfo?) {
        // Unlike most update methods here, a null info stops the call instead of being forwarded
        // to the delegate.
        if (info == null) return
        itemStyle.updateSelection(getWidgetType(), info, binding)
    }

    /**
     * Makes the same delegate call on the same view as updateSelectImage, so both events redraw
     * ivBackground the same way.
     */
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
        imageLoader.updateSubtitle(getWidgetType(), info, binding?.tvTitle)
    }

    override fun updateBorderColor(info: WiEditUpInfo?) {
        // Border updates receive both ivBackground and ivBorder, so the delegate can change either
        // view.
        imageLoader.updateAccent(getWidgetType(), info, binding?.ivBackground, binding?.ivBorder)
    }

    override fun updateSeekbarTemperature(info: WiEditUpInfo?) {
    }

    override fun updateInputTitle(info: WiEditUpInfo?) {
        imageLoader.updateTextSize(getWidgetType(), info, binding?.tvTitle)
    }

    override fun updateBorderImage(info: WiEditUpInfo?) {
        imageLoader.updateBorderSubtitle(getWidgetType(), info, binding?.ivBackground, binding?.ivBorder)
    }

    override fun updateInputSubTitle(info: WiEditUpInfo?) {
        imageLoader.updateTip(getWidgetType(), info, binding?.tvSubtitle)
    }

    override fun bindEditInfo(info: WiEditUpInfo?) {
        // Nothing is bound when info is null or initViews has not run; otherwise the whole binding
        // goes to imageLoader.bindEditInfo.
        if (info == null) return
        binding?.let { imageLoader.bindEditInfo(getWidgetType(), info, it) }
    }
    
    override fun initViews() {
        // Must run before any update method, since it is the only place binding is assigned.
        binding = ViewBindings.bind(itemView, WiItemImgTab149Binding::class.java)
        // Shadows the field with a non-null local so the sizing code needs no safe calls, and
        // stops if the field is still null.
        val binding = this.binding ?: return
        // Types 149 and 150 share this layout but use different sizes
        if (getWidgetType() == 149) {
            binding.layoutContainer.layoutParams.width = WidgetLayout.WidgetSizes.tab149Width
            binding.layoutContainer.layoutParams.height = WidgetLayout.WidgetSizes.tab149Height
            val titleParams = binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
            val subtitleParams = binding.tvSubtitle.layoutParams as ViewGroup.MarginLayoutParams
            // dp2px scales by screen density; at density 3.0 the 8dp subtitle margin becomes 24px.
            titleParams.bottomMargin = SizeUtils.dp2px(4f)
            subtitleParams.bottomMargin = SizeUtils.dp2px(8f)
            // setTextSize(float) takes sp units, so type 149 gets a 5sp title and a 4sp subtitle.
            binding.tvTitle.setTextSize(5.0f)
            binding.tvSubtitle.setTextSize(4.0f)
        } else if (getWidgetType() == 150) {
            binding.layoutContainer.layoutParams.width = WidgetLayout.WidgetSizes.tab150Width
            binding.layoutContainer.layoutParams.height = WidgetLayout.WidgetSizes.tab150Height
            val titleParams = binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
            val subtitleParams = binding.tvSubtitle.layoutParams as ViewGroup.MarginLayoutParams
            titleParams.bottomMargin = SizeUtils.dp2px(4f)
            subtitleParams.bottomMargin = SizeUtils.dp2px(12f)
            binding.tvTitle.setTextSize(8.0f)
            binding.tvSubtitle.setTextSize(7.0f)
        }
    }
}
