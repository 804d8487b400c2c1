/*
 * Holds one list item for the small-tab layout. initViews binds the item view to
 * WiItemLupaiSmallTabBinding and stores the result. Every update override then forwards the widget
 * type, the edit info and the matching bound views to imageLoader. updateSelection is the
 * exception: it hands the whole binding to itemViewUpdater. The binding field is the only state
 * these methods share, so until initViews stores a non-null binding, updates pass null views and
 * bindEditInfo does nothing.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemLupaiSmallTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import app.widget3.WidgetLayout as WidgetDimens
import app.viewbinding.ViewBindings

class WiLuPaiSHolder(view: View, context: Context) : WiUpBaseHolder<WiEditUpInfo>(view, context) {

    /**
     * Null until initViews runs, and it stays null if ViewBindings.bind returns null; every method
     * reads it through safe calls.
     */
    @JvmField
    var binding: WiItemLupaiSmallTabBinding? = null

    override fun updateColor(info: WiEditUpInfo?) {
        imageLoader.updateDescription(widgetType, info, binding?.titleView)
    }

    override fun updateBorderDelete(info: WiEditUpInfo?) {
        // Border changes always pass imageView and secondaryImageView together.
        imageLoader.updateBorderCover(
            widgetType, info, binding?.imageView, binding?.secondaryImageView
        )
    }

    override fun updateAd(info: WiEditUpInfo?) {
        imageLoader.updateImage(widgetType, info, binding?.adImage)
    }

    override fun updateSelection(info: WiEditUpInfo?) {
        itemViewUpdater.updateSelection(widgetType, info, binding)
    }

    override fun updateBackgroundImage(info: WiEditUpInfo?) {
        imageLoader.updateImageIcon(widgetType, info, binding?.imageView)
    }

    override fun updateBackgroundColor(info: WiEditUpInfo?) {
        imageLoader.updateIconImage(widgetType, info, binding?.imageView)
    }

    override fun updateBackgroundDelete(info: WiEditUpInfo?) {
        imageLoader.updateCover(widgetType, info, binding?.imageView)
    }

    override fun updateSeekbarAlpha(info: WiEditUpInfo?) {
        imageLoader.updateBackground(widgetType, info, binding?.imageView)
    }

    override fun updateFont(info: WiEditUpInfo?) {
        imageLoader.updateSubtitle(widgetType, info, binding?.titleView)
        // The same updateSubtitle call runs on both the title and the subtitle views, so one font
        // change reaches both texts.
        imageLoader.updateSubtitle(widgetType, info, binding?.subtitleView)
    }

    override fun updateBorderColor(info: WiEditUpInfo?) {
        imageLoader.updateAccent(
            widgetType, info, binding?.imageView, binding?.secondaryImageView
        )
    }

    override fun updateInputTitle(info: WiEditUpInfo?) {
        imageLoader.updateTextSize(widgetType, info, binding?.titleView)
    }

    override fun updateBorderImage(info: WiEditUpInfo?) {
        imageLoader.updateBorderImage(
            widgetType, info, binding?.imageView, binding?.secondaryImageView
        )
    }

    override fun updateInputSubTitle(info: WiEditUpInfo?) {
        imageLoader.updateTip(widgetType, info, binding?.subtitleView)
    }

    override fun bindEditInfo(info: WiEditUpInfo?) {
        // A null info stops here, and a non-null info is still dropped by the let below while
        // binding is null.
        info ?: return
        binding?.let { imageLoader.bind(widgetType, info, it) }
    }

    override fun initViews() {
        val binding = ViewBindings.bind(itemView, WiItemLupaiSmallTabBinding::class.java)
        this.binding = binding
        // Resize the container for this widget type
        if (binding != null && widgetType == 101) {
            // Reached only with a non-null binding and widgetType 101; any other type keeps the
            // container size from the inflated layout. The params object is changed in place, with
            // no requestLayout call here.
            binding.container.layoutParams.width = WidgetDimens.WidgetSizes.size138a
            binding.container.layoutParams.height = WidgetDimens.WidgetSizes.size138b
        }
    }

}
