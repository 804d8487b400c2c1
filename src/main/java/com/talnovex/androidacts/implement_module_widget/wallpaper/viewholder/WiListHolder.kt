/*
 * Binds a wallpaper thumbnail row. bindItem stores the item and sets the corner tag from
 * wallpaperType. It loads thumbnailImage through the Glide helper when present. It dims the image
 * behind a mask when the base holder's type is "fromSkin". setupViews must run first to create the
 * binding; otherwise bindItem only records the item.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemPaperListBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import app.glide.loadImageSimple
import app.viewbinding.getBinding as findBinding
import app.route.setGone

class WiListHolder(view: View, context: Context) : WiListBaseHolder<WiChildItemInfo>(view, context) {
    var binding: WiItemPaperListBinding? = null
    /**
     * Last item passed to bindItem; null until a WiChildItemInfo arrives, and unchanged when a
     * value of another type is bound.
     */
    var childItemInfo: WiChildItemInfo? = null

    override fun setupViews() {
        binding = itemView.findBinding(WiItemPaperListBinding::class.java)
    }

    override fun bindItem(bindingItem: Any?) {
        val item = bindingItem as? WiChildItemInfo
        if (item == null) {
            return
        }
        childItemInfo = item
        val effectiveStatus: String? =  item.wallpaperType
        binding?.let {
            // Only type "3" shows the VIP tag; "2", every other value and null hide it.
            when(effectiveStatus){
                "2" ->{
                    it.tag.setGone(true)
                }
                "3"->{
                    it.tag.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.wi_ic_vip))
                    it.tag.setGone(false)
                }
                else ->{
                    it.tag.setGone(true)
                }
            }
            val previewUrl = item.thumbnailImage
            // A null or empty URL hides the image instead of starting a load.
            if (null != previewUrl && previewUrl.isNotEmpty()) {
                it.image.visibility = View.VISIBLE
                it.image.loadImageSimple(context, item.thumbnailImage!!)
            } else {
                it.image.visibility = View.GONE
            }
            // Both branches set alpha and mask explicitly, because a recycled holder keeps the
            // values of the row it showed before.
            if ("fromSkin" == type) {
                it.image.alpha = 0.4f
                it.mask.visibility = View.VISIBLE
            } else {
                it.image.alpha = 1.0f
                it.mask.visibility = View.GONE
            }
        }
    }
}
