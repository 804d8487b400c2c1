/*
 * Binds each WiBannerInfo into a tab row, loading its image into imgTab and showing its name in
 * tvName.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter

import androidx.annotation.LayoutRes
import app.glide.loadImageSimple
import app.route.setVisible
import app.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemOptionTabBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiBannerInfo

class WiOptionTabAdapter : BaseQuickAdapter<WiBannerInfo, BaseViewHolder> {
    /**
     * The caller supplies the layout, which must inflate a view matching WiItemOptionTabBinding,
     * since convert reads every row through that binding.
     */
    constructor(@LayoutRes layoutResId: Int, data: MutableList<WiBannerInfo>? = null) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: WiBannerInfo) {
        val binding: WiItemOptionTabBinding = ViewBindings.getBinding<WiItemOptionTabBinding>(
            holder.itemView,
            WiItemOptionTabBinding::class.java
        )
        val iconUrl = item.imageUrl
        // A null or blank URL skips the load and clears the image a recycled view last showed.
        if (iconUrl != null && !iconUrl.isBlank()) {
            loadImageSimple(binding.imgTab, context, item.imageUrl!!)
        } else {
            binding.imgTab.setImageDrawable(null)
        }
        val titleText = item.name
        val textView = binding.tvName
        // A name that is null, empty or spaces only, such as "  ", hides tvName; the old text
        // stays set but is not visible, and a later non-blank name makes it visible again.
        if (titleText != null && !titleText.isBlank()) {
            textView.text = item.name
            textView.setVisible(true)
        } else {
            textView.setVisible(false)
        }
    }
}
