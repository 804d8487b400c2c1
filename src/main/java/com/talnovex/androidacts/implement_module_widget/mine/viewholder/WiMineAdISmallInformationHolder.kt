/*
 * Hosts a feed ad inside a list row and drops the row when the ad fails to load or reports
 * onAdSelected. setupViews creates one GMFeedAdLoader per holder, with a callback tied to this
 * row's binding. bindItem starts a load for any non-null item. When rendering succeeds, the ad
 * view replaces the container's children. On failure or selection, removeAdItem clears and hides
 * the container and then deletes this row's entry from the adapter data.
 */
package com.talnovex.androidacts.implement_module_widget.mine.viewholder

import android.content.Context
import android.view.View
import app.route.setGone
import app.viewbinding.getBinding as applyViewBinding
import ad.config.GMFeedAdLoader
import com.elvivan.module.res.databinding.DyItemPaperAdInformationBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo

class WiMineAdISmallInformationHolder(view: View, context: Context) : WiListBaseHolder<WiChildItemInfo>(view, context) {

    private var adManager: GMFeedAdLoader? = null
    private var binding: DyItemPaperAdInformationBinding? = null
    override fun setupViews() {
        binding = itemView.applyViewBinding(DyItemPaperAdInformationBinding::class.java)

        binding?.let { bindingView ->

            adManager = GMFeedAdLoader(getContext2(), activity!!, object : GMFeedAdLoader.FeedAdCallback {
                override fun onRenderSuccess() {
                    // Clearing before addView means repeated renders leave only the latest ad view
                    // in the container.
                    bindingView.container.removeAllViews()
                    bindingView.container.setGone(false)
                    bindingView.container.addView(adManager?.getAdView())
                }

                override fun onLoadFailed() {
                    removeAdItem(bindingView)
                }

                override fun onAdSelected() {
                    removeAdItem(bindingView)
                }
            })
        }
    }

    override fun bindItem(item: Any?) {
        item ?: return

        // The item's contents are never read; only its being non-null gates the load.
        adManager?.loadFeedAd()
    }

    private fun removeAdItem(bindingView: DyItemPaperAdInformationBinding) {
        bindingView.container.removeAllViews()
        bindingView.container.setGone(true)

        // 删除广告
        adapter?.data?.takeIf { it.isNotEmpty() }?.let {
            // bindingAdapterPosition is -1 while the holder is not bound to a current adapter
            // position, and the range check then skips the removal.
            val position = bindingAdapterPosition
            if (position >= 0 && position < adapter?.data?.size!!) {
                adapter?.data?.removeAt(position)
                adapter?.notifyItemRemoved(position)
                // Every row from the removed position to the end is refreshed so their positions
                // rebind. For example, removing position 3 leaves 10 items, so 7 rows starting at
                // 3 are notified.
                adapter?.notifyItemRangeChanged(position, adapter?.itemCount!! - position)
            }
        }
    }

}
