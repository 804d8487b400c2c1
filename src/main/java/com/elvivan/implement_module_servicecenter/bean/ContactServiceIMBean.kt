package com.elvivan.implement_module_servicecenter.bean

/** The contact-service page's JSON message: who asks and why. */
class ContactServiceIMBean {
    var userMobile: String? = null
    var refundReason: String? = null
}
