package com.elvivan.lib_common_new.bean

import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import me.charity.core.bean.MultipleFragmentEntity

/**
 * One page of the preview pager. dataType is its page type: -2 a draw-ad slot, -4 a video
 * material, -5 a picture material (a material of type 1 is a video).
 */
class PreviewInfoBean(var dataType: Int) : MultipleFragmentEntity {
    val id: Int = ++lastId
    var reloadingBean: ReloadingBean? = null
    var gmDrawAd: TTDrawFeedAd? = null
    var gmNativeAd: TTFeedAd? = null
    var isRemove: Boolean = false

    constructor(reloadingBean: ReloadingBean) : this(if (reloadingBean.type == 1) -4 else -5) {
        this.reloadingBean = reloadingBean
    }

    override val fragmentType: Int
        get() = dataType

    private companion object {
        var lastId = 0
    }
}
