package com.elvivan.implement_module_servicecenter.bean

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elvivan.lib_common_new.bean.ReloadingBean

/** A list item: a material (reloadingBean), or (dataType -2) a feed-ad slot. */
class ReloadingMultitypeBean(
    var dataType: Int = 0,
    var reloadingBean: ReloadingBean? = null,
) : MultiItemEntity {
    var gmNativeAd: TTFeedAd? = null

    override val itemType: Int
        get() = dataType
}
