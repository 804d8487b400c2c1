/*
 * Drives one editable widget item bound through WiItemQuickStartTabBinding. initViews creates the
 * binding and must run before anything else; until then every update method passes null views
 * through its null-safe calls. Each update* override passes the model and the relevant views to
 * imageLoader. tvDescription is shared by the color, font, title and app-name updates, while
 * ivPrimary and ivSecondary carry the app images. Unlike the panel holder, it keeps no state of
 * its own and never changes the model before handing it on.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import app.viewbinding.ViewBindings
import app.widget3.WidgetLayout
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemQuickStartTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo

class WiQuickStartHolder(view: View, context: Context) :
    WiUpBaseHolder<WiEditUpInfo>(view, context) {

    private var binding: WiItemQuickStartTabBinding? = null

    override fun initViews() {
        binding = ViewBindings.bindView(itemView, WiItemQuickStartTabBinding::class.java)
        // The container takes the size138a by size138b dimensions only when position equals 128.
        if (position == 128) {
            binding?.let {
                it.container.layoutParams.width =
                    WidgetLayout.WidgetSizes.size138a
                it.container.layoutParams.height =
                    WidgetLayout.WidgetSizes.size138b
            }
        }
    }

    override fun updateBorderDelete(model: WiEditUpInfo?) {
        imageLoader.updateBorderDelete(position, model, binding?.ivBackground, binding?.ivBorder)
    }

    override fun updateColor(model: WiEditUpInfo?) {
        imageLoader.updateDescription(position, model, binding?.tvDescription)
    }

    override fun updateSelectImage(model: WiEditUpInfo?) {
        imageLoader.updateImageIcon(position, model, binding?.ivBackground)
    }

    /**
     * Makes the same call as updateSelectImage, so both paths render the background identically.
     */
    override fun updateBackgroundImage(model: WiEditUpInfo?) {
        imageLoader.updateImageIcon(position, model, binding?.ivBackground)
    }

    override fun updateBackgroundColor(model: WiEditUpInfo?) {
        imageLoader.updateIconImage(position, model, binding?.ivBackground)
    }

    override fun updateBackgroundDelete(model: WiEditUpInfo?) {
        imageLoader.updateCover(position, model, binding?.ivBackground)
    }

    override fun updateSeekbarAlpha(model: WiEditUpInfo?) {
        imageLoader.updateBackground(position, model, binding?.ivBackground)
    }

    override fun updateSeekbarTemperature(model: WiEditUpInfo?) {
    }

    override fun updateBorderColor(model: WiEditUpInfo?) {
        imageLoader.updateBorderColor(position, model, binding?.ivBackground, binding?.ivBorder)
    }

    /**
     * Title input only changes tvDescription, by way of updateTextSize.
     */
    override fun updateInputTitle(model: WiEditUpInfo?) {
        imageLoader.updateTextSize(position, model, binding?.tvDescription)
    }

    override fun updateBorderImage(model: WiEditUpInfo?) {
        imageLoader.updateBorderImage(position, model, binding?.ivBackground, binding?.ivBorder)
    }

    /**
     * Font changes are routed through updateSubtitle on tvDescription.
     */
    override fun updateFont(model: WiEditUpInfo?) {
        imageLoader.updateSubtitle(position, model, binding?.tvDescription)
    }

    override fun updateContentImage(model: WiEditUpInfo?) {
        // The content image goes into ivIcon.
        imageLoader.updateCornerImage(position, model, binding?.ivIcon)
    }

    override fun updateAppIcon(model: WiEditUpInfo?) {
        // ivPrimary is passed first and ivSecondary second.
        imageLoader.updateImagePair(
            position,
            model,
            binding?.ivPrimary,
            binding?.ivSecondary
        )
    }

    override fun updateAppName(model: WiEditUpInfo?) {
        imageLoader.updateValue(position, model, binding?.tvDescription)
        // Here the two image views are passed in the opposite order, ivSecondary then ivPrimary,
        // so any edit must keep the order each imageLoader method is given today.
        imageLoader.updateAppNameImages(position, model, binding?.ivSecondary, binding?.ivPrimary)
    }

    override fun updateSelection(model: WiEditUpInfo?) {
        model ?: return
        // The model reaches itemStyle unchanged, with no battery or click fields written.
        itemStyle.updateSelection(position, model, binding)
    }

    override fun bindEditInfo(model: WiEditUpInfo?) {
        model ?: return
        // No view gets bound when initViews has not yet created the binding.
        binding?.let {
            imageLoader.bindEditInfo(position, model, it)
        }
    }
}
