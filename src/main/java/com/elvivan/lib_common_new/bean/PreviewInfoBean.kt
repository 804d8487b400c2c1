package com.elvivan.lib_common_new.bean

import com.bytedance.sdk.openadsdk.TTDrawFeedAd

/** One page of the preview pager: a material, or (dataType -2) a draw-ad slot. */
class PreviewInfoBean(var dataType: Int) {
    val id: Int = ++lastId
    var reloadingBean: ReloadingBean? = null
    var gmDrawAd: TTDrawFeedAd? = null
    var isRemove: Boolean = false

    constructor(reloadingBean: ReloadingBean) : this(0) {
        this.reloadingBean = reloadingBean
    }

    private companion object {
        var lastId = 0
    }
}
