package com.talnovex.androidacts.implement_module_widget.widget.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One page of the charging float / lock screen: where it is shown from, its layout type, whether
 * it plays sound, and the video or image to show.
 */
class WiFloatChargeInfo(
    var fromType: String? = null,
    override var itemType: Int = 0,
    var hasVoice: Boolean = false,
    var imagePic: String? = null,
) : MultiItemEntity {
    val isVoice: Boolean get() = hasVoice
}
