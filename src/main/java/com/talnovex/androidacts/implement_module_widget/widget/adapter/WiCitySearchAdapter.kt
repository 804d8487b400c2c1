package com.talnovex.androidacts.implement_module_widget.widget.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiCityInfo

/** Search results of the weather city sheet: "city, district, province". */
class WiCitySearchAdapter(layoutResId: Int) : BaseQuickAdapter<WiCityInfo, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: WiCityInfo) {
        val text = listOfNotNull(item.cityName, item.adm2, item.adm1).filter { it.isNotBlank() }.distinct()
        holder.setText(R.id.tv_city, text.joinToString(", "))
    }
}
