/*
 * Binds the rows of a music picker. Each row's text is restyled as selected or unselected, and the
 * first row gets an extra left inset. A tap updates the selected flags in the list given to
 * setData, records the position, passes the item to onMusicSelected and redraws. Unlike the font
 * picker, a tap has no double-click guard and starts no download.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.adapter.EditorActions
import app.route.gone
import app.service.LocalImageResolver
import app.viewbinding.getBinding
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemItemMusicBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditItemProPertyInfo

/**
 * Music rows show each item's display name; tapping marks the row selected and sends the item to
 * onMusicSelected.
 */
class WiIItemMusicAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<WiEditItemProPertyInfo, BaseViewHolder>(layoutResId) {
    var items: MutableList<WiEditItemProPertyInfo>? = null
    var listener: EditorActions? = null
    /**
     * Last tapped position, with -1 meaning none. The click handler unwraps it with !!, so it must
     * not become null.
     */
    var currentPosition: Int? = -1
    /**
     * Position last bound as selected. It is used to clear the old choice on the first tap.
     */
    var selectedPosition: Int? = -1
    fun setData(items: MutableList<WiEditItemProPertyInfo>?, listener: EditorActions?) {
        this.items = items
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: WiEditItemProPertyInfo) {
        val binding = holder.itemView.getBinding(WiItemItemMusicBinding::class.java)
        binding.content.isSelected = item.isSelect
        if (binding.content.isSelected) {
            selectedPosition = holder.bindingAdapterPosition
            binding.content.setBackgroundResource(R.drawable.wi_shape_radius19_solid_color3c3c3c)
            binding.content.setTextColor( ContextCompat.getColor(binding.content.context,com.talnovex.androidacts.lib_biz.R.color.biz_white))
        } else {
            binding.content.setBackgroundResource(R.drawable.wi_shape_radius19_solid_color1a6565)
            binding.content.setTextColor( ContextCompat.getColor(binding.content.context,R.color.wi_666666))
        }
        // Row 0 gets 16dp padding on the left as well. Every other row gets only top and right
        // padding, so the spacing between rows stays even.
        if (holder.bindingAdapterPosition==0){
            binding.container.setPadding(SizeUtils.dp2px(16.0f),SizeUtils.dp2px(16.0f),SizeUtils.dp2px(16.0f),0)
        }else{
            binding.container.setPadding(0,SizeUtils.dp2px(16.0f),SizeUtils.dp2px(16.0f),0)

        }
        if (item.isVip) {
            binding.vipTag.gone=false
        } else {
            binding.vipTag.gone=true

        }
        binding.content.setOnClickListener {
            // A different earlier tap is cleared directly. Otherwise the row seen selected during
            // binding is cleared. Example: row 1 was bound selected and row 4 is the first tap, so
            // item 1 becomes "0" and item 4 becomes "1".
            if (currentPosition != -1 && currentPosition != holder.bindingAdapterPosition) {
                items?.get(currentPosition!!)?.selected = "0"
                items?.get(holder.bindingAdapterPosition)?.selected = "1"
            } else {
                if (selectedPosition != -1) {
                    items?.get(selectedPosition!!)?.selected = "0"

                }
                items?.get(holder.bindingAdapterPosition)?.selected = "1"
            }
            currentPosition = holder.bindingAdapterPosition
            // The listener is called on every tap, including a repeat tap on the row that is
            // already selected.
            listener?.onMusicSelected(item)
            notifyDataSetChanged()
        }


        // With a blank itemValue the content view is hidden. The click listener sits on that view,
        // so such rows cannot be tapped.
        if (item.itemValue.isNullOrBlank()) {
           binding.content .gone = true

        } else {
            binding.content.gone = false
            binding.content.setText(LocalImageResolver.getInstance().getDisplayName( item.itemValue))
        }

    }

}
