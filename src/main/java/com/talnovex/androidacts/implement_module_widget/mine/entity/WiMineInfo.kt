package com.talnovex.androidacts.implement_module_widget.mine.entity

import entity.ItemEntity

/**
 * One row of the mine page. itemType: 0 user, 1 member, 2 cards, 3 functions, 4 ad.
 */
class WiMineInfo(
    override var itemType: Int = 0,
    var itemUserInfo: WiItemUserInfo? = null,
    var itemVipInfo: WiItemVipInfo? = null,
    var itemCardInfo: WiItemCardInfo? = null,
    var itemFunctionInfo: WiItemFunctionInfo? = null
) : ItemEntity {

    class Builder {
        private val info = WiMineInfo()

        fun itemType(itemType: Int) = apply { info.itemType = itemType }
        fun itemUserInfo(itemUserInfo: WiItemUserInfo?) = apply { info.itemUserInfo = itemUserInfo }
        fun itemVipInfo(itemVipInfo: WiItemVipInfo?) = apply { info.itemVipInfo = itemVipInfo }
        fun itemCardInfo(itemCardInfo: WiItemCardInfo?) = apply { info.itemCardInfo = itemCardInfo }
        fun itemFunctionInfo(itemFunctionInfo: WiItemFunctionInfo?) = apply { info.itemFunctionInfo = itemFunctionInfo }
        fun build() = info
    }
}
