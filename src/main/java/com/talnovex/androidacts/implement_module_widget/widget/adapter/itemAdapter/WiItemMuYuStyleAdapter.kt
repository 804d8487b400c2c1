/*
 * Binds one style option per row from its WiEditItemProPertyInfo. The itemValue is looked up
 * through ResourceHelper to choose both the icon and the background drawable, and isVip and
 * isSelect drive the badge and the selection overlay. The adapter keeps no state of its own, so
 * the list items are the only source of which option is selected.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import app.route.setHidden
import app.service.ResourceHelper
import app.viewbinding.getBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemItemOptionStyleBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo

class WiItemMuYuStyleAdapter(
    @LayoutRes layoutResId: Int
) : BaseQuickAdapter<WiEditItemProPertyInfo, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: WiEditItemProPertyInfo) {
        val binding = holder.itemView.getBinding(WiItemItemOptionStyleBinding::class.java)
        binding.ivVip.visibility = if (item.isVip) View.VISIBLE else View.GONE
        val iconStyle = ResourceHelper.instance.getIconRes(item.itemValue)
        binding.ivIcon.isSelected = item.isSelect
        binding.ivIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                iconStyle
            )
        )
        binding.ivBg.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                ResourceHelper.instance.getBgRes(item.itemValue)
            )
        )

        // The overlay follows the icon's selected state set above, and both branches run on every
        // bind, so a recycled row never keeps a stale highlight.
        if (binding.ivIcon.isSelected) {
            binding.ivBgSelect.setHidden(false)
        } else {
            binding.ivBgSelect.setHidden( true)
        }
    }
}
