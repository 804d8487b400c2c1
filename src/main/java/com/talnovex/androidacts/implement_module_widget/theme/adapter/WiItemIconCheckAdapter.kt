/*
 * Binds WiThemeIconInfo items into a selectable icon row. A full bind sets the icon size, name,
 * image, install hint and check mark. A partial bind with the UPDATE_ITEM_ICON payload refreshes
 * only the check mark, so the image is not loaded again.
 */
package com.talnovex.androidacts.implement_module_widget.theme.adapter

import androidx.annotation.LayoutRes
import app.glide.loadImage
import app.route.setVisible
import app.transform.RoundedCorners
import app.viewbinding.bindView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemItemIconCheckBinding
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeIconInfo

class WiItemIconCheckAdapter(
    var itemWidth: Int,
    @LayoutRes layoutResId: Int
) : BaseQuickAdapter<WiThemeIconInfo, BaseViewHolder>(layoutResId) {

    /**
     * The library sends rebinds that carry payloads here. Only the first payload is compared, and
     * any value other than UPDATE_ITEM_ICON leaves the row unchanged.
     */
    override fun convert(holder: BaseViewHolder, item: WiThemeIconInfo, payloads: List<Any>) {
        if (payloads[0] == "UPDATE_ITEM_ICON") {
            holder.itemView.bindView<WiItemItemIconCheckBinding>().ivCheck.isSelected = item.isSelected
        }
    }

    override fun convert(holder: BaseViewHolder, item: WiThemeIconInfo) {
        val binding = holder.itemView.bindView<WiItemItemIconCheckBinding>().apply {
            // The icon is square with a side of itemWidth minus 2 dp. For example, 200 px minus 6
            // px on a density-3 screen gives 194.
            ivIcon.layoutParams.width = itemWidth - SizeUtils.dp2px(2f)
            ivIcon.layoutParams.height = itemWidth - SizeUtils.dp2px(2f)
            tvName.text = item.name
            ivIcon.loadImage(
                context,
                item.path ?: "",
                0,
                0,
                RoundedCorners(8f)
            )
            // Both branches set the hint's visibility, so a recycled row never keeps the hint from
            // the item it showed before.
            if (!item.isInstall) {
                installDesc.setVisible(true)
            } else {
                installDesc.setVisible(false)
            }
        }
        binding.ivCheck.isSelected = item.isSelected
    }

}
