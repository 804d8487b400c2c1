/*
 * Binds WiThemeIconInfo items into a list row with a square icon and a name. The square's side
 * comes from itemWidth, set by whoever builds the adapter, and is recomputed on every bind, so a
 * new itemWidth only affects rows bound after the change.
 */
package com.talnovex.androidacts.implement_module_widget.theme.adapter

import androidx.annotation.LayoutRes
import app.glide.loadImage
import app.transform.RoundedCorners
import app.viewbinding.bindView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemItemIconBinding
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeIconInfo

class WiItemIconAdapter(
    var itemWidth: Int,
    @LayoutRes layoutResId: Int
) : BaseQuickAdapter<WiThemeIconInfo, BaseViewHolder>(layoutResId) {

    private var binding: WiItemItemIconBinding? = null

    override fun convert(holder: BaseViewHolder, item: WiThemeIconInfo) {
        binding = holder.itemView.bindView()
        binding!!.let {
            // Each side is itemWidth less 2 dp in pixels. With itemWidth 200 on a density-3
            // screen, dp2px(2f) gives 6, so the icon is 194 by 194.
            it.ivIcon.layoutParams.width = itemWidth - SizeUtils.dp2px(2f)
            it.ivIcon.layoutParams.height = itemWidth - SizeUtils.dp2px(2f)
            it.tvName.text = item.name
            it.ivIcon.loadImage(
                context,
                item.path ?: "",
                0,
                0,
                RoundedCorners(8f)
            )
        }
    }

}
