package com.elvivan.lib_vip.adapter

import android.view.View
import android.widget.ImageView
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.bean.CarouselTextBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.route.loadImage

/** The member centre's rolling tips: one line of text, with its icon when the tip has one. */
class CarouselTextBannerAdapter : BaseBannerAdapter<CarouselTextBean>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.vip_item_carousel_text

    override fun bindData(holder: BaseViewHolder<CarouselTextBean>, data: CarouselTextBean, position: Int, pageSize: Int) {
        holder.setText(R.id.carousel_text_content, data.content ?: "")
        holder.findViewById<ImageView>(R.id.carousel_text_icon).apply {
            visibility = if (data.showImage.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!data.showImage.isNullOrEmpty()) loadImage(data.showImage)
        }
    }
}
