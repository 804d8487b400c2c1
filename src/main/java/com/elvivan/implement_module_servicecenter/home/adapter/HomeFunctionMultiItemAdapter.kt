package com.elvivan.implement_module_servicecenter.home.adapter

import android.view.ViewGroup
import app.route.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.lib_common_new.bean.ReloadingBean
import javax.inject.Inject

/**
 * The home function grid. Each item's type (set by HomeFragment from the list's style) picks its
 * layout; every layout shows the function's picture.
 */
class HomeFunctionMultiItemAdapter @Inject constructor() :
    BaseQuickAdapter<ReloadingBean, BaseViewHolder>(0) {

    override fun getDefItemViewType(position: Int): Int = data[position].type

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, when (viewType) {
            1 -> R.layout.item_home_left_title_desc_right_image
            // 5: style 1's plain two-column grid, whose cards need a height (the float-title layout fills a banner page)
            2, 5 -> R.layout.item_home_image_float_title_head
            3 -> R.layout.item_home_top_image_bottom_title
            4 -> R.layout.item_home_left_title_right_image
            6 -> R.layout.item_home_left_title_desc_right_image_default
            else -> R.layout.item_home_image_float_title
        })

    override fun convert(holder: BaseViewHolder, item: ReloadingBean) {
        ImageLoader.loadImage(holder.getView(R.id.item_image), item.coverImage ?: item.showImage)
    }
}
