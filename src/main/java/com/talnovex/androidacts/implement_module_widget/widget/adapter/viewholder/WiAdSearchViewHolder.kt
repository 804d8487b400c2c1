/*
 * Shows a banner ad as a row inside a search list. setupViews binds the row layout, pads the ad
 * container according to the view type, and creates one BannerAdHolder whose callback refers back
 * to this holder. bindItem then asks that BannerAdHolder to load an ad for each non-null item.
 * When the callback reports a load, the container's children are replaced by the banner view; when
 * the ad is closed, the container is emptied.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder

import android.content.Context
import android.view.View
import app.viewbinding.ViewBindings
import ad.config.BannerAdHolder
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemSearchBannerAdBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchHotInfo
import me.charity.core.R

/**
 * 搜索列表内嵌的 Banner广告
 */
class WiAdSearchViewHolder(view: View, context: Context) :
    WiListBaseHolder<WiSearchHotInfo>(view, context) {

    /**
     * Stays null if binding fails; setupViews then returns before creating adView, so bindItem
     * does nothing for that row.
     */
    private var binding: WiItemSearchBannerAdBinding? = null

    /**
     * Built once per holder in setupViews and reused on every bind; the callback reads its adView
     * property to get the banner to show.
     */
    private var adView: BannerAdHolder? = null

    override fun setupViews() {
        binding = ViewBindings.bind(itemView, WiItemSearchBannerAdBinding::class.java)
        if (binding == null) return
        // This bottom padding is shared by view types 1 and 6; any other view type keeps the
        // layout's own padding.
        val paddingTopBottom = context.resources.getDimension(R.dimen.dp_10).toInt()
        // 按列表类型设置广告容器的内边距
        when (viewType) {
            1 -> {
                binding!!.hasLoaded.setPadding(0, 0, 0, paddingTopBottom)
            }

            6 -> {
                val paddingLeft = context.resources.getDimension(R.dimen.dp_16).toInt()
                val paddingTop = context.resources.getDimension(R.dimen.dp_20).toInt()
                binding!!.hasLoaded.setPadding(paddingLeft, paddingTop, 0, paddingTopBottom)
            }
        }
        // The callback gets this holder instead of the banner view, because it reads adView only
        // when a load is reported.
        adView = BannerAdHolder(context, activity!!, SearchAdCallback(binding!!, this))
    }

    override fun bindItem(data: Any?) {
        if (data == null) return
        if (binding != null) {
            if (adView != null) {
                adView?.loadAd(activity!!)
            }
        }
    }

    private class SearchAdCallback constructor(
        private val binding: WiItemSearchBannerAdBinding,
        private val holder: WiAdSearchViewHolder
    ) : BannerAdHolder.BannerAdCallback {

        override fun onAdLoaded() {
            // Clearing before adding leaves exactly one banner in the container, even when a
            // reused row reports a load again.
            binding.hasLoaded.removeAllViews()
            val bannerView = holder.adView?.adView
            bannerView?.let { binding.hasLoaded.addView(it) }
        }

        override fun onClosed() {
            binding.hasLoaded.removeAllViews()
        }

    }

}
