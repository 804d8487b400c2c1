package com.talnovex.androidacts.implement_module_widget.mine.entity

/**
 * Data of the member row (row type 1).
 */
class WiItemVipInfo(
    var isVip: Boolean = false,
    var isLongestVip: Boolean = false,
    var expiryDate: String? = null,
    var isHide: Boolean? = false
)
