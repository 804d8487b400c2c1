package com.elvivan.lib_common_new.bean

/** Temporary OSS credentials; expiration is in epoch seconds. */
class StsAuthBean {
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var securityToken: String? = null
    var bucket: String? = null
    var endpoint: String? = null
    var cdnHost: String? = null
    var expiration: Long = 0
}
