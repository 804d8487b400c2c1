/*
 * Binds skin preview rows from one layout that holds a skin image and a video view, whose
 * thumbnail and alpha come from a WiChildItemInfo. A full bind sets the skin image from useQqSkin,
 * picks a thumbnail source and applies previewAlpha. A payload bind refreshes only the skin image
 * or only the alpha, so the host can change either one without reloading the thumbnail.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.adapter

import app.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemSkinVideoBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import java.util.Locale
import javax.inject.Inject

class WiSkinDetailAdapter @Inject constructor() :
    BaseQuickAdapter<WiChildItemInfo, BaseViewHolder>(R.layout.wi_item_skin_video) {
    /**
     * Read every time the skin image is set, so rows already on screen change only after a rebind
     * or a PREVIEW_SKIN payload.
     */
    var useQqSkin = false
    public override fun convert(holder: BaseViewHolder, item: WiChildItemInfo, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val binding = ViewBindings.bindView(holder.itemView, WiItemSkinVideoBinding::class.java)

        // Only the first payload is read, so the list must not be empty; any other key leaves the
        // row as the super call left it.
        when (payloads[0]) {
            "PREVIEW_SKIN" -> this@WiSkinDetailAdapter.updateSkinImage(binding)
            "PREVIEW_ALPHA" -> setPreviewAlpha(binding, item.previewAlpha)
        }
    }
    /**
     * Both full and payload binds call this, so they always choose the same one of the two skin
     * mipmaps.
     */
    fun updateSkinImage(binding: WiItemSkinVideoBinding) {
        if (useQqSkin) {
            binding.skinImage.setImageResource(R.mipmap.wi_bg_skin_qq)
        } else {
            binding.skinImage.setImageResource(R.mipmap.wi_bg_skin_wx_detail)
        }
    }

    fun setPreviewAlpha(binding: WiItemSkinVideoBinding, alpha: Float) {
        binding.videoView.alpha = alpha
    }

    public override fun convert(holder: BaseViewHolder, item: WiChildItemInfo) {
        val binding = ViewBindings.bindView(holder.itemView, WiItemSkinVideoBinding::class.java)

        updateSkinImage(binding)

        // For .mp4 sources prefer the first-frame image URL, then the first-frame bitmap
        if (!item.imagePic.isNullOrBlank() && item.imagePic!!.lowercase(Locale.getDefault()).contains(".mp4")
            && !item.firstFrameImage.isNullOrBlank()
        ) {
            // Example: imagePic "clip.MP4" lowercases to contain ".mp4", so a non-blank
            // firstFrameImage is used even if a bitmap is also set.
            binding.videoView.setThumb(item.firstFrameImage!!)
            setPreviewAlpha(binding, item.previewAlpha)
            return
        }
        // An .mp4 source reaches this branch only when firstFrameImage is blank, and it then falls
        // back to the bitmap.
        if (!item.imagePic.isNullOrBlank() && item.imagePic!!.lowercase(Locale.getDefault()).contains(".mp4")
            && item.firstFrameImageBitmap != null
        ) {
            binding.videoView.setThumb(item.firstFrameImageBitmap!!)
            setPreviewAlpha(binding, item.previewAlpha)
            return
        }
        // Non-.mp4 sources, and .mp4 sources with no first frame, use imagePic itself as the
        // thumbnail, or an empty string when it is blank.
        if (!item.imagePic.isNullOrBlank()) {
            binding.videoView.setThumb(item.imagePic!!)
        } else {
            binding.videoView.setThumb("")
        }
        // Every branch ends by applying previewAlpha, so a reused view never keeps the alpha of an
        // earlier item.
        setPreviewAlpha(binding, item.previewAlpha)


    }


}
