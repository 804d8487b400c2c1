/*
 * Shows a draw-feed ad inside a list item with a title bar. setupViews starts loading the ad at
 * once. On success the callback stores the ad on the item at this holder's position and requests a
 * rebind, and bindItem then places the ad's view in adContainer. Clicking the left title-bar
 * button calls finish on the callback.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.viewholder

import android.content.Context
import android.view.View
import app.route.releaseView
import app.viewbinding.bindView
import ad.config.FeedAdLoader
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.hjq.bar.TitleBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemPaperAdDrawInformationBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiWallPaperBaseHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import com.hjq.bar.OnTitleBarListener as TitleBarListener

class WiAdDrawInformationHolder(view: View, context: Context) : WiWallPaperBaseHolder<WiChildItemInfo>(view, context), TitleBarListener {

    private var binding: WiItemPaperAdDrawInformationBinding? = null

    private var adLoader: FeedAdLoader? = null


    override fun setupViews() {
        binding = bindView(itemView)
        binding?.apply {
            // activity!! throws if the holder has no activity at setup time.
            adLoader = FeedAdLoader(context, activity!!, object : FeedAdLoader.FeedAdCallback {
                override fun onLoaded(drawAd: TTDrawFeedAd) {
                    // notifyItemChanged triggers bindItem for the same position, which then finds
                    // gmDrawAd set.
                    val item = adapter?.getItem(bindingAdapterPosition) as WiChildItemInfo
                    item.gmDrawAd = drawAd
                    adapter?.notifyItemChanged(bindingAdapterPosition)
                }

                override fun onLoadFailed() {
                    // gmDrawAd stays unset on failure, so the rebind adds no ad view.
                    binding?.container.releaseView()
                    adapter?.notifyItemChanged(bindingAdapterPosition)
                }

            }).apply {
                showAd()
            }
            titleBar.setOnTitleBarListener(this@WiAdDrawInformationHolder)
        }
    }

    /**
     * 绑定 前置回调
     */
    override fun dispatchPayloads(item: WiChildItemInfo?, payloads: List<Any>) {}


    override fun bindItem(item: WiChildItemInfo?) {
        if (item == null) return
        item.gmDrawAd?.let {
            // releaseView runs on the ad view before addView, and removeAllViews clears any
            // earlier ad, so the container ends up holding only this item's ad.
            it.adView.releaseView()

            binding?.adContainer?.apply {
                removeAllViews()
                addView(it.adView)
            }

        }
    }


    override fun onLeftClick(titleBar: TitleBar?) {
        callback?.finish()
    }

}
