package com.talnovex.androidacts.lib_biz.bean

/** A module entry handed to IPlatformService for its fragment and sort order. */
class ProviderBean {
    var name: String? = null
    var path: String? = null
}
