package com.elvivan.lib_vip.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.bean.CarouselTextImageBean
import app.route.loadImage

/** The member centre's row of rolling images (scene 1056), each shown from its showImage. */
class VIPRotationImageAdapter(list: MutableList<CarouselTextImageBean>) :
    BaseQuickAdapter<CarouselTextImageBean, BaseViewHolder>(R.layout.vip_item_rotation_image, list) {

    override fun convert(holder: BaseViewHolder, item: CarouselTextImageBean) {
        holder.getView<android.widget.ImageView>(R.id.rotation_image).loadImage(item.showImage)
    }
}
