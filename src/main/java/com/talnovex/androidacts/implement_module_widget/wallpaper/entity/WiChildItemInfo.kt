package com.talnovex.androidacts.implement_module_widget.wallpaper.entity

import android.graphics.Bitmap
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import entity.ItemEntity

/**
 * One wallpaper, skin or charging animation of a list. type picks the cell: 0 item, 2 ad.
 * Lists of these are handed between pages as JSON, so the bitmap and the loaded ad stay out of it.
 */
class WiChildItemInfo(
    var id: String? = null,
    var categoryId: String? = null,
    var module: String? = null,
    var wallpaperType: String? = null,
    var imagePic: String? = null,
    var thumbnailImage: String? = null,
    var firstFrameImage: String? = null,
    var isAdvertising: Boolean = false,
    var type: Int = 0,
    var previewAlpha: Float = 1f
) : ItemEntity {

    @Transient
    var firstFrameImageBitmap: Bitmap? = null

    @Transient
    var gmDrawAd: TTDrawFeedAd? = null

    override val itemType: Int
        get() = type
}
