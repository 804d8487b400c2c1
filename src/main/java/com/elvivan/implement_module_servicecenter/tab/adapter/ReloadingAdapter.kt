package com.elvivan.implement_module_servicecenter.tab.adapter

import android.view.ViewGroup
import app.route.ImageLoader
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.bean.ReloadingMultitypeBean
import javax.inject.Inject

/**
 * Material grid of the scene and topic lists: a cover with its name, or (dataType -2) a feed-ad
 * slot that shows the ad once it has loaded.
 */
class ReloadingAdapter @Inject constructor() :
    BaseMultiItemQuickAdapter<ReloadingMultitypeBean, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_reloading)
        addItemType(-2, R.layout.item_reloading_ad)
    }

    override fun convert(holder: BaseViewHolder, item: ReloadingMultitypeBean) {
        if (item.dataType == -2) {
            val container = holder.itemView as ViewGroup
            container.removeAllViews()
            item.gmNativeAd?.adView?.let { adView ->
                (adView.parent as? ViewGroup)?.removeView(adView)
                container.addView(adView)
            }
            return
        }
        ImageLoader.loadImage(holder.getView(R.id.face_image), item.reloadingBean?.coverImage)
        holder.setText(R.id.face_name, item.reloadingBean?.name)
    }

    /**
     * Puts a loaded feed ad on [item] at its current index, since the list may have changed since
     * the request was made; an item no longer listed destroys the ad.
     */
    fun showFeedAd(item: ReloadingMultitypeBean, feedAD: TTFeedAd) {
        val index = data.indexOfFirst { it === item }
        if (index < 0) {
            feedAD.destroy()
            return
        }
        item.gmNativeAd?.destroy()
        item.gmNativeAd = feedAD
        notifyItemChanged(index)
    }
}
