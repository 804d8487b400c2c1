/*
 * Shows a WiEditUpInfo preview item as an image inside a content frame, and sizes that frame by
 * widgetType. Each update callback from WiUpBaseHolder becomes one call on imageLoader or
 * itemStyle, which gets widgetType, the item and the matching views from the bound layout. binding
 * stays null until initViews runs, so calls made before that pass null views, or skip the work in
 * bindEditInfo. The font, input title, temperature and color updates do nothing here.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import app.viewbinding.ViewBindings
import app.widget3.WidgetLayout
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemImgTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import imageload.ImageRequest

class WiImgHolder(
    view: View,
    context: Context,
) : WiUpBaseHolder<WiEditUpInfo>(view,context) {
    /**
     * Set only by initViews; every view access goes through it with ?. so a missing bind never
     * throws here.
     */
    private var binding: WiItemImgTabBinding? = null

    fun loadImage(url: String?) {
        // url may be null; the request is built as given and handed with widgetType and the whole
        // binding to itemStyle.bindImage.
        val request = ImageRequest.Builder()
            .url(url)
            .build()
        itemStyle.bindImage(widgetType,request,binding)
    }

    override fun initViews() {
        // The content frame size is chosen by widgetType: 114 gets the small sizes, 115 the large
        // and 146 the medium; any other value keeps the size from the layout.
        binding = ViewBindings.bind(itemView, WiItemImgTabBinding::class.java)
        // 按小组件类型设置内容区尺寸
        when (widgetType) {
            114 -> binding?.run { flContent.layoutParams.width = WidgetLayout.WidgetSizes.smallWidth
                flContent.layoutParams.height = WidgetLayout.WidgetSizes.smallHeight
            }
            115 -> binding?.run { flContent.layoutParams.width = WidgetLayout.WidgetSizes.largeWidth
                flContent.layoutParams.height = WidgetLayout.WidgetSizes.largeHeight
            }
            146 -> binding?.run { flContent.layoutParams.width = WidgetLayout.WidgetSizes.mediumWidth
                flContent.layoutParams.height = WidgetLayout.WidgetSizes.mediumHeight
            }
        }
    }

    override fun updateBorderDelete(items: WiEditUpInfo?) {
        // Both the background and border views go to deleteBorder, so it can reset them together.
        imageLoader.deleteBorder(widgetType,items, binding?.ivBackground, binding?.ivBorder)
    }

    override fun updateFont(items: WiEditUpInfo?) {}

    override fun updateAd(items: WiEditUpInfo?) {
        imageLoader.updateImage(widgetType,items, binding?.adView)
    }

    override fun updateSelection(info: WiEditUpInfo?) {
        // Unlike most update methods here, a null info stops before itemStyle is called at all.
        if (info == null) return
        itemStyle.applyInfo(widgetType,info,binding)
    }

    override fun updateBackgroundImage(items: WiEditUpInfo?) {
        // updateSelectImage below makes this same call, so both events refresh the background view
        // the same way.
        imageLoader.updateImageIcon(widgetType,items, binding?.ivBackground)
    }

    override fun updateInputTitle(items: WiEditUpInfo?) {}

    override fun updateSelectImage(items: WiEditUpInfo?) {
        imageLoader.updateImageIcon(widgetType,items, binding?.ivBackground)
    }


    override fun updateBackgroundColor(items: WiEditUpInfo?) {
        imageLoader.updateIconImage(widgetType,items, binding?.ivBackground)
    }

    override fun updateBackgroundDelete(items: WiEditUpInfo?) {
        imageLoader.updateCover(widgetType,items, binding?.ivBackground)
    }


    override fun updateSeekbarAlpha(items: WiEditUpInfo?) {
        imageLoader.updateBackground(widgetType,items, binding?.ivBackground)
    }

    override fun updateSeekbarTemperature(items: WiEditUpInfo?) {}

    override fun updateColor(items: WiEditUpInfo?) {}

    override fun updateBorderColor(items: WiEditUpInfo?) {
        imageLoader.updateAccent(widgetType,items, binding?.ivBackground, binding?.ivBorder)
    }

    override fun updateBorderImage(items: WiEditUpInfo?) {
        imageLoader.updateSubtitle(widgetType,items, binding?.ivBackground, binding?.ivBorder)
    }

    override fun bindEditInfo(info: WiEditUpInfo?) {
        if (info == null) return
        // Runs only when both info and binding are non-null; the binding is passed whole rather
        // than as single views.
        binding?.let { imageLoader.bindImgTab(widgetType,info,it) }
    }

}
