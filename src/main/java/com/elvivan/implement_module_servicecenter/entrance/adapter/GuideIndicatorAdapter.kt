package com.elvivan.implement_module_servicecenter.entrance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.lib_common_new.bean.ReloadingBean
import javax.inject.Inject

/**
 * The dots under the guide pager, one per guide page; the checked page's dot is shown selected.
 */
class GuideIndicatorAdapter @Inject constructor() :
    BaseQuickAdapter<ReloadingBean, BaseViewHolder>(R.layout.item_guide_indicator) {

    override fun convert(holder: BaseViewHolder, item: ReloadingBean) {
        holder.itemView.isSelected = item.checked
        holder.itemView.alpha = if (item.checked) 1f else 0.4f
    }

    /** Checks the page at position and unchecks every other one. */
    fun setSelectedPosition(position: Int) {
        data.forEachIndexed { index, bean -> bean.checked = index == position }
        notifyDataSetChanged()
    }
}
