/*
 * Binds to-do rows in one colour chosen by the caller. When colorHex is set, it tints both the
 * name and the check icon, and a checked item gets struck-through text and the checked icon.
 * Changing colorHex only affects rows bound afterwards, because assigning it triggers no refresh.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.LayoutRes
import app.viewbinding.getBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemItemTodoChangeColorBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditToDoInfo
import com.talnovex.androidacts.lib_biz.R

class WiItemToDoChangeColorAdapter(
    var viewType: Int,
    @LayoutRes layoutResId: Int
) : BaseQuickAdapter<WiEditToDoInfo, BaseViewHolder>(layoutResId) {
    var colorHex: String? = null

    override fun convert(holder: BaseViewHolder, item: WiEditToDoInfo) {
        val binding: WiItemItemTodoChangeColorBinding =
            holder.itemView.getBinding(WiItemItemTodoChangeColorBinding::class.java)
        binding.tvName.text = item.name
        when (viewType) {
            220 -> { binding.tvName.textSize = 8f }
            230 -> { binding.tvName.textSize = 11f }
        }
        // Falls back to #333333 when colorHex is null. A non-null string that Color.parseColor
        // cannot read throws IllegalArgumentException.
        binding.tvName.setTextColor(Color.parseColor(colorHex ?: "#333333"))
        binding.ivCheck.setSelected(item.isChecked == "1")
        if (item.isChecked == "1") {
            // The strike-through flag is OR-ed in and masked out rather than assigned, so any
            // other paint flags on the view survive.
            binding.tvName.paintFlags = binding.tvName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.ivCheck.setImageResource(R.mipmap.biz_ic_check_change_color_checked)
        } else {
            binding.tvName.paintFlags = binding.tvName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.ivCheck.setImageResource(R.mipmap.biz_ic_check_change_color_default)
        }
        binding.ivCheck.setImageTintList(ColorStateList.valueOf(Color.parseColor(colorHex ?: "#333333")))
    }
}
