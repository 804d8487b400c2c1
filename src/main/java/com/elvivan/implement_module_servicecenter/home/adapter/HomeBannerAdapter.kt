package com.elvivan.implement_module_servicecenter.home.adapter

import app.route.ImageLoader
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.ItemHomeImageFloatTitleBinding
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * The home banner: one picture per banner material.
 */
class HomeBannerAdapter : BaseBannerAdapter<ReloadingBean>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_home_image_float_title

    override fun bindData(holder: BaseViewHolder<ReloadingBean>, data: ReloadingBean, position: Int, pageSize: Int) {
        ImageLoader.loadImage(ItemHomeImageFloatTitleBinding.bind(holder.itemView).itemImage, data.coverImage ?: data.showImage)
    }
}
