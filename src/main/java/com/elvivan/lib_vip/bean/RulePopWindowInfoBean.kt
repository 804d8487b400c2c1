package com.elvivan.lib_vip.bean

/** Texts of the payment-agreement pop-up. */
class RulePopWindowInfoBean {
    var currentDate: String? = null
    var startDesc: String? = null
    var step1Desc: String? = null
    var step2Desc: String? = null
    var firstDeductTime: String? = null
    var endDesc: String? = null
}
