/*
 * Binds style options for a widget editor. Each cell shows a VIP badge when the option is VIP,
 * loads its local image from itemValue, and marks the selected option with an overlay.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter

import android.view.View
import androidx.annotation.LayoutRes
import app.route.ImageLoader
import app.route.setHidden
import app.service.ResourceHelper
import app.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemItemWorkerStyleBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo

class WiItemWorkerStyleAdapter(
    @LayoutRes layoutResId: Int,
) : BaseQuickAdapter<WiEditItemProPertyInfo, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: WiEditItemProPertyInfo) {
        val binding = ViewBindings.bind(holder.itemView, WiItemItemWorkerStyleBinding::class.java)
        binding.vipBadge.visibility = if (item.isVip) View.VISIBLE else View.GONE

        // Set first because the overlay check below reads this selection state back from the view.
        binding.ivBg.isSelected = item.isSelect


        // A null or blank itemValue skips loading and hides the background.
        if (!item.itemValue.isNullOrBlank()) {
            // 加载图片
            ImageLoader.load(
                binding.ivBg,
                ResourceHelper.Provider.getInstance().getLocalImage(item.itemValue)
            )
            binding.ivBg.setHidden(false)


        }else{
            binding.ivBg.setHidden(true)


        }

        // The overlay follows item.isSelect even when the background image itself is hidden.
        if (binding.ivBg.isSelected){
            binding.ivBgSelect.setHidden(false)
        }else{
            binding.ivBgSelect.setHidden(true)
        }






    }
}
