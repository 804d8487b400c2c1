package com.talnovex.androidacts.lib_biz.bean

/** A jump target parsed from JSON: a tab title, or a page url for the web page. */
class JumpEntity {
    var title: String? = null
    var subUrl: String? = null
}
