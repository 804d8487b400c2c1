/*
 * Shows a banner ad as a row of the edit list. initView binds the layout and builds one
 * BannerAdHolder whose callback refers back to this holder. bindData stores each non-null item and
 * asks that BannerAdHolder to load an ad. The callback replaces the container's contents with the
 * loaded banner view, and empties the container when the ad is closed.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import app.viewbinding.ViewBindings
import ad.config.BannerAdHolder
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemEditBannerAdBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiTypeInfo

/**
 * 编辑时内嵌的 Banner广告
 */
class WiAdViewHolder(view: View, context: Context) :
    WiDownBaseViewHolder<WiEditDataListInfo>(view, context) {

    private var binding: WiItemEditBannerAdBinding? = null

    private var adView: BannerAdHolder? = null

    /**
     * Holds the last non-null item passed to bindData; a null item keeps the earlier one and skips
     * loading.
     */
    private var data: WiEditDataListInfo? = null

    override fun initView(info: WiTypeInfo) {
        binding = ViewBindings.bind(itemView, WiItemEditBannerAdBinding::class.java)
        if (binding == null) return
        adView = BannerAdHolder(context, activity!!, AdCallback(binding!!, this))
    }

    override fun bindData(data: WiEditDataListInfo?, info: WiTypeInfo) {
        if (data == null) return
        this.data = data
        if (binding != null) {
            if (adView != null) {
                adView?.loadAd(activity!!)
            }
        }
    }

    override fun handleClick(v: View, info: WiTypeInfo) {
    }

    private class AdCallback constructor(
        private val binding: WiItemEditBannerAdBinding,
        private val holder: WiAdViewHolder
    ) : BannerAdHolder.BannerAdCallback {

        override fun onAdLoaded() {
            binding.hasLoaded.removeAllViews()
            // The banner is read through the holder, so it comes from the same BannerAdHolder that
            // loadAd was called on.
            val bannerView = holder.adView?.adView
            bannerView?.let { binding.hasLoaded.addView(it) }
        }

        override fun onClosed() {
            binding.hasLoaded.removeAllViews()
        }

    }

}
