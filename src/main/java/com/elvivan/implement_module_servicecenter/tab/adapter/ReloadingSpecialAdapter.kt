package com.elvivan.implement_module_servicecenter.tab.adapter

import app.route.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.bean.SenceCategroyBean
import javax.inject.Inject

/**
 * The recommended topics (collections) row: one cover per topic.
 */
class ReloadingSpecialAdapter @Inject constructor() :
    BaseQuickAdapter<SenceCategroyBean, BaseViewHolder>(R.layout.item_reloading_special_list) {

    override fun convert(holder: BaseViewHolder, item: SenceCategroyBean) {
        ImageLoader.loadImage(holder.getView(R.id.image), item.thumbnail)
    }
}
