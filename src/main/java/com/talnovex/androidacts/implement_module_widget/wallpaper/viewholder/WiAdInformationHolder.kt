/*
 * Shows a feed ad inside a wallpaper list row. setupViews binds the row layout and creates a
 * GMFeedAdLoader. The loader's callback places the rendered ad view in the container. On load
 * failure or ad selection, the callback hides the container and deletes this row from the
 * adapter's data. bindItem only asks the loader for an ad, so setupViews must run first or nothing
 * loads.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.viewholder

import ad.config.GMFeedAdLoader
import android.content.Context
import android.view.View
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemPaperAdInformationBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import app.viewbinding.getBinding as findBinding
import app.route.setGone

/**
 * 广告
 */
class WiAdInformationHolder(view: View, context: Context) : WiListBaseHolder<WiChildItemInfo>(view, context) {

    /**
     * Created in setupViews; onRenderSuccess reads it when the render arrives.
     */
    private var adView: GMFeedAdLoader? = null
    private var binding: WiItemPaperAdInformationBinding? = null

    override fun setupViews() {
         binding = itemView.findBinding(WiItemPaperAdInformationBinding::class.java)
        binding?.let { hBinding->
            val callback = object : GMFeedAdLoader.FeedAdCallback{
                override fun onRenderSuccess() {
                    //广告出现
                    hBinding.container.removeAllViews()
                    // Shows the container again in case an earlier removal on this reused holder
                    // hid it.
                    hBinding.container.setGone(false)
                    hBinding.container.addView(adView?.getAdView())
                }

                override fun onLoadFailed() {
                    removeCurrentItem(hBinding)
                }

                override fun onAdSelected() {
                    //广告消失
                    removeCurrentItem(hBinding)
                }

            }
            adView = GMFeedAdLoader(context, activity!!, callback)
        }

    }

    private fun removeCurrentItem(hBinding: WiItemPaperAdInformationBinding){
        hBinding.container.removeAllViews()
        hBinding.container.setGone(true)
        if (adapter == null || adapter?.data == null || adapter!!.data.isEmpty()) {
            return
        }
        // The range check skips the removal when the holder is no longer bound (-1) or its
        // position is past the end of the data.
        val curPosition = bindingAdapterPosition
        if (curPosition < 0 || curPosition >= adapter!!.data.size) {
            return
        }
        adapter?.data?.removeAt(curPosition)
        adapter?.notifyItemRemoved(curPosition)
        // Rows after the removed one shift down, so they are rebound; removing index 2 from 6
        // items gives itemCount 5 and the range (2, 3).
        adapter?.notifyItemRangeChanged(curPosition, adapter!!.itemCount - curPosition)
    }

    override fun bindItem(bindingItem: Any?) {
        val item = bindingItem as? WiChildItemInfo
        if (item == null) {
            return
        }
        adView?.loadSecondaryFeedAd()
    }
}
