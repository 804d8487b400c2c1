/*
 * Binds to-do rows. Each WiEditToDoInfo fills a container sized childWidth by childHeight with its
 * name and content. Text sizes are chosen by the viewType shared across the adapter, and a checked
 * or unchecked look is driven by isChecked. The adapter keeps no selection state, so toggling is
 * done by changing items and rebinding.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.viewbinding.getBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemItemTodoBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditToDoInfo

/**
 * 待办
 */
class WiItemToDoAdapter(
    var childWidth: Int,
    var childHeight: Int,
    var viewType: Int,
    @LayoutRes layoutResId: Int
) : BaseQuickAdapter<WiEditToDoInfo, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: WiEditToDoInfo) {
        val binding: WiItemItemTodoBinding = holder.itemView.getBinding(WiItemItemTodoBinding::class.java)
        binding.clItem.layoutParams.width = childWidth
        binding.clItem.layoutParams.height = childHeight
        binding.tvName.text = item.name
        binding.tvContent.text = item.content
        // Sizes are in sp. viewType 122 uses 8 for both lines, while 123 and 124 use 10 for the
        // name and 8 for the content. Any other value leaves the sizes from the layout untouched.
        when (viewType) {
            122 -> {
                binding.tvName.setTextSize(8f)
                binding.tvContent.setTextSize(8f)
            }

            123 -> {
                binding.tvName.setTextSize(10f)
                binding.tvContent.setTextSize(8f)
            }

            124 -> {
                binding.tvName.setTextSize(10f)
                binding.tvContent.setTextSize(8f)
            }
        }
        // isChecked is a string flag, and only the exact value "1" counts as checked, so null, "0"
        // or any other text renders unchecked. Each branch sets the background, both text colours
        // and the checkbox, so recycled rows carry nothing over.
        if (item.isChecked == "1") {
            binding.clItem.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.wi_shape_radius8_color4caeff
                )
            )
            binding.tvName.setTextColor(
                ContextCompat.getColor(
                    context,
                    me.charity.core.R.color.white
                )
            )
            binding.tvContent.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.wi_80ffffff
                )
            )
            binding.cbCheck.setChecked(true)
        } else {
            binding.clItem.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.wi_shape_radius8_colorececf4
                )
            )
            binding.tvName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.wi_333333
                )
            )
            binding.tvContent.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.wi_cccccc
                )
            )
            binding.cbCheck.setChecked(false)
        }
    }
}
