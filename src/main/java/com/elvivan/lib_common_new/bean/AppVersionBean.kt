package com.elvivan.lib_common_new.bean

/** Answer of the upgrade check; isNewVersion is true when the installed version is the latest. */
class AppVersionBean {
    var isNewVersion: Boolean = true
    var lastVersion: String? = null
    var forceFlag: Int = 0
    var downloadAddress: String? = null
    var updateContent: String? = null

    @JvmName("checkNewVersion")
    fun isNewVersion(): Boolean = isNewVersion
}
