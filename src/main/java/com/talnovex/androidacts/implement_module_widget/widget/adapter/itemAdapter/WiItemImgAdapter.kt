/*
 * Shows picked media as thumbnails, each with a delete button. Taps on the image or the delete
 * button go to the listener along with the row's position. The adapter never removes items itself,
 * so the listener has to do that.
 */
package com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter

import androidx.annotation.LayoutRes
import app.route.ImageLoader
import app.settings.ViewUtils
import app.viewbinding.getBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemItemImgBinding

class WiItemImgAdapter (@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(layoutResId) {
    private var listener: OnImageActionListener? = null

    /**
     * Callbacks for thumbnail rows. Each gets the media and the adapter position read when the tap
     * happens.
     */
    interface OnImageActionListener {
        fun onDelete(media: LocalMedia, position: Int)

        fun onItemClick(media: LocalMedia, position: Int)
    }

    fun setListener(callback: OnImageActionListener) {
        this.listener = callback
    }

    override fun convert(holder: BaseViewHolder,item: LocalMedia) {
        val bindingChild=holder.itemView.getBinding(WiItemItemImgBinding::class.java)
        ImageLoader.loadImage(bindingChild.image,item.availablePath)
        // Enlarges the delete button's touch area so the small icon is easier to hit.
        ViewUtils.expandTouchAreaDefault(bindingChild.btnDelete)
        // The position is read when the button is clicked, so it reflects moves made after
        // binding.
        bindingChild.btnDelete.setOnClickListener { listener?.onDelete(item, holder.bindingAdapterPosition) }
        bindingChild.image.setOnClickListener { listener?.onItemClick(item, holder.bindingAdapterPosition) }
    }

}
