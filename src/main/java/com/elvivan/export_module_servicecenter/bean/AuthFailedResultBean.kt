package com.elvivan.export_module_servicecenter.bean

/** What a failed function-auth check reports back: the gateway's code and message. */
class AuthFailedResultBean {
    var code: Int = 0
    var msg: String? = null
}
