package com.elvivan.lib_vip.bean

import java.math.BigDecimal

/** A member goods item as the goods list sends it. */
class GoodsListBean {
    var id: Long = 0
    var name: String? = null
    var gType: String = ""
    var price: BigDecimal? = null
    var realPrice: BigDecimal = BigDecimal.ZERO
    var discountAmount: BigDecimal = BigDecimal.ZERO
    var duration: Int = 0
    var showTimeUnit: String? = null
    var payType: String? = null
    var isSubscribe: Boolean = false
    var doctrine: String? = null
    var tagsSub: String? = null
    var exchange: Int = 0
    var dataType: Int = 0
    /** 1 while the member centre has this goods selected. */
    var is_check: Int = 0
}
