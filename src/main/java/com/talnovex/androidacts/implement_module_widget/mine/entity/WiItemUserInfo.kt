package com.talnovex.androidacts.implement_module_widget.mine.entity

/**
 * Data of the user row (row type 0).
 */
class WiItemUserInfo(
    var appName: String? = null,
    var mobile: String? = null,
    var nickName: String? = null,
    var isVip: Boolean = false
) {
    /** The login button's text: the [appName] the page gives the row. */
    val loginStr: String? get() = appName
}
