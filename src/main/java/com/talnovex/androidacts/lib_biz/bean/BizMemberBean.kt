package com.talnovex.androidacts.lib_biz.bean

/** Where a member (VIP) page was opened from; sent as the page's extras. */
open class BizMemberBean {
    var functionPage: String? = null
    var function: String? = null
    var functionId: Long = 0
    var orderFrom: String? = null

    class Builder : BizMemberBean() {
        fun setFunctionPage(functionPage: String?) = apply { this.functionPage = functionPage }
        fun setFunction(function: String?) = apply { this.function = function }
        fun setFunctionId(functionId: Long) = apply { this.functionId = functionId }
        fun setOrderFrom(orderFrom: String?) = apply { this.orderFrom = orderFrom }
        fun build(): BizMemberBean = BizMemberBean().also {
            it.functionPage = functionPage; it.function = function
            it.functionId = functionId; it.orderFrom = orderFrom
        }
    }
}
