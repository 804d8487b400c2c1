/*
 * Shows a small feed ad in a list item through GMFeedAdLoader. bindItem requests an ad on each
 * bind. A rendered ad replaces the container's content, while a failed load or onAdSelected hides
 * the container and removes this item from the adapter's data.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.viewholder

import android.content.Context
import android.view.View
import app.route.setVisible
import app.viewbinding.bindView
import ad.config.GMFeedAdLoader
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemPaperAdInformationBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo

class WiAdISmallInformationHolder(view: View, context: Context) :

    WiListBaseHolder<WiChildItemInfo>(view, context) {

    private var binding: WiItemPaperAdInformationBinding? = null
    private var adManager: GMFeedAdLoader? = null

    override fun setupViews() {
        binding = bindView(itemView)
        binding?.apply {
            // activity!! throws when no activity is available during setup.
            adManager = GMFeedAdLoader(context, activity!!, object : GMFeedAdLoader.FeedAdCallback {
                override fun onRenderSuccess() {
                    // Clearing first keeps repeated renders from stacking ad views.
                    this@apply.container.removeAllViews()
                    this@apply.container.setVisible(true)
                    this@apply.container.addView(adManager?.getAdView())
                }

                override fun onLoadFailed() {
                    removeAdItem(this@apply)
                }

                override fun onAdSelected() {
                    removeAdItem(this@apply)
                }

            })
        }
    }

    private fun removeAdItem(binding: WiItemPaperAdInformationBinding) {
        binding.apply {
            container.removeAllViews()
            container.setVisible(false)
            val data = adapter?.data
            // The container is hidden even when there is no data to remove.
            if (data.isNullOrEmpty()) {
                return
            }
            val position = bindingAdapterPosition
            // The range check rejects a negative position, such as an unbound holder's, and any
            // index past the data.
            if (position >= 0 && position < adapter?.data?.size!!) {
                adapter?.data?.removeAt(position)
                adapter?.notifyItemRemoved(position)
                // Rebinds the items shifted by the removal, counting from position up to the
                // current itemCount. If the count is 9 at position 3, items 3 to 8 are rebound.
                adapter?.notifyItemRangeChanged(position, adapter?.itemCount!! - position)
            }
        }
    }


    override fun bindItem(item: Any?) {
        if (item == null) return
        // adManager is null until setupViews runs, so an earlier bind does nothing.
        adManager?.loadFeedAd()
    }


}
