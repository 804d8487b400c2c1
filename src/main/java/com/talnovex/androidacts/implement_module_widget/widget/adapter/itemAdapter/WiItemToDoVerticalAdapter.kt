/*
 * Binds to-do entries into fixed-size cells of a vertical list. Each bind sizes the container from
 * width and height, shows the entry name, picks a title size by viewType, and shows the checked
 * flag as both checkbox state and a strike-through.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter

import android.graphics.Paint
import androidx.annotation.LayoutRes
import app.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemItemTodoVertialBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditToDoInfo

class WiItemToDoVerticalAdapter(
    childWidth: Int,
    childHeight: Int,
    viewType: Int,
    @LayoutRes layoutResId: Int,
) : BaseQuickAdapter<WiEditToDoInfo, BaseViewHolder>(layoutResId) {

    /**
     * Read on every bind, so a change reaches only rows bound afterwards.
     */
    var width = childWidth
    var height = childHeight
    var viewType = viewType

    override fun convert(holder: BaseViewHolder, item: WiEditToDoInfo) {
        val binding = ViewBindings.bind(holder.itemView, WiItemItemTodoVertialBinding::class.java)

        binding.container.layoutParams.width = width
        binding.container.layoutParams.height = height


        binding.title.text = item.name


        // Other viewType values set no size, so the title keeps the size from the layout or from a
        // recycled row's earlier bind.
        when (viewType) {
            122 -> {
                binding.title.textSize = 8f
            }

            123 -> {
                binding.title.textSize = 10f
            }

            124 -> {
                binding.title.textSize = 10f
            }
        }

        // Only the string "1" counts as checked. Any other value, null included, clears the
        // checkbox and any strike-through that a recycled row may still carry.
        if (item.isChecked == "1") {
            // 设置删除线，绘制文本的时候会在文本中间加一条横线
            binding.title.paintFlags = binding.title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.checkbox.isChecked = true
        } else {
            // 去除删除线
            binding.title.paintFlags = binding.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.checkbox.isChecked = false
        }


    }
}
