package com.talnovex.androidacts.implement_module_widget.widget.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiCityInfo

/**
 * Hot cities of the weather city sheet; entry 0 is "my location". The selected city is shown
 * bold; a payload rebind only refreshes that mark.
 */
class WiHotCityAdapter(layoutResId: Int) : BaseQuickAdapter<WiCityInfo, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: WiCityInfo) {
        holder.setText(R.id.tv_city, item.cityName)
        markSelected(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: WiCityInfo, payloads: List<Any>) {
        markSelected(holder, item)
    }

    private fun markSelected(holder: BaseViewHolder, item: WiCityInfo) {
        holder.getView<android.widget.TextView>(R.id.tv_city).paint.isFakeBoldText = item.selected
        holder.itemView.isSelected = item.selected
    }
}
