package com.elvivan.lib_vip.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.bean.GoodsListBean
import javax.inject.Inject

/**
 * The member centre's goods row. One item is selected at a time (is_check 1); a tap on an item comes
 * to the item-child click listener. Payload 101 redraws only the selection state.
 */
class MemberPackageHorizontalAdapter @Inject constructor() :
    BaseQuickAdapter<GoodsListBean, BaseViewHolder>(R.layout.vip_item_member_package) {

    init {
        addChildClickViewIds(R.id.member_package_item)
    }

    /** -1 while nothing is selected. */
    var selectedPosition: Int = -1
        set(value) {
            val old = field
            field = value
            data.forEachIndexed { i, item -> item.is_check = if (i == value) 1 else 0 }
            if (old in data.indices) notifyItemChanged(old, 101)
            if (value in data.indices) notifyItemChanged(value, 101)
        }

    val selectedItem: GoodsListBean?
        get() = data.getOrNull(selectedPosition)

    fun selectFirst() {
        selectedPosition = if (data.isEmpty()) -1 else 0
    }

    override fun setList(list: Collection<GoodsListBean>?) {
        val keep = selectedItem?.id
        super.setList(list)
        val index = data.indexOfFirst { it.id == keep }
        selectedPosition = index
    }

    /** Drops the goods when the page closes. */
    fun release() {
        setList(null)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsListBean) {
        holder.setText(R.id.member_package_name, item.name)
        holder.setText(R.id.member_package_price, "¥${item.realPrice.stripTrailingZeros().toPlainString()}")
        holder.itemView.isSelected = item.is_check == 1
    }

    override fun convert(holder: BaseViewHolder, item: GoodsListBean, payloads: List<Any>) {
        holder.itemView.isSelected = item.is_check == 1
    }
}
