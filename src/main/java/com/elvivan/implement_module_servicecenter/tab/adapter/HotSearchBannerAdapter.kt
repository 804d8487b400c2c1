package com.elvivan.implement_module_servicecenter.tab.adapter

import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.bean.HotSearchBean
import com.elvivan.implement_module_servicecenter.databinding.ItemHotSearchBannerBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * The rolling hot search words above the scene tabs.
 */
class HotSearchBannerAdapter : BaseBannerAdapter<HotSearchBean>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_hot_search_banner

    override fun bindData(holder: BaseViewHolder<HotSearchBean>, data: HotSearchBean, position: Int, pageSize: Int) {
        ItemHotSearchBannerBinding.bind(holder.itemView).text.text = data.name
    }
}
