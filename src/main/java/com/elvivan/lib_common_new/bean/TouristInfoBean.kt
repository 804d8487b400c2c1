package com.elvivan.lib_common_new.bean

/** A login answer: the token and when it expires. */
class TouristInfoBean {
    var token: String? = null
    var expire: String? = null
}
