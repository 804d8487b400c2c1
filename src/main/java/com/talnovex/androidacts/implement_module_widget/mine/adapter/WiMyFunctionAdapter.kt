/*
 * List adapter that binds function entries into one layout through view binding: a blank name
 * hides the title and clears the icon, otherwise both are filled from the item.
 */
package com.talnovex.androidacts.implement_module_widget.mine.adapter

import androidx.annotation.LayoutRes

import app.route.setGone

import app.viewbinding.getBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.res.databinding.DyItemMyFunctionBinding
import com.talnovex.androidacts.implement_module_widget.mine.entity.WiMyFunctionInfo

class WiMyFunctionAdapter(
    @LayoutRes layoutResId: Int,
    data: MutableList<WiMyFunctionInfo>? = null
) :
    BaseQuickAdapter<WiMyFunctionInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: WiMyFunctionInfo, payloads: List<Any>) {
        val binding = holder.itemView.getBinding(DyItemMyFunctionBinding::class.java)
    }

    override fun convert(holder: BaseViewHolder, item: WiMyFunctionInfo) {
        val binding = holder.itemView.getBinding(DyItemMyFunctionBinding::class.java)
        // isNullOrBlank treats null, empty and whitespace-only names alike, so a name of " " also
        // hides the title.
        if (item.name.isNullOrBlank()) {
            binding.tvTitle.setGone(true)
            // Resource id 0 clears any image the recycled view still shows.
            binding.ivIcon.setImageResource(0)
        } else {
            binding.tvTitle.text = item.name
            binding.tvTitle.setGone(false)
            binding.ivIcon.setImageResource(item.resId)
        }

    }
}
