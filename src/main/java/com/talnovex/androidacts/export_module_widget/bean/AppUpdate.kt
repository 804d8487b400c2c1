package com.talnovex.androidacts.export_module_widget.bean

/**
 * An available app version: times is how often a day the non-forced dialog may show,
 * forceFlag "1" forces the upgrade.
 */
class AppUpdate(
    var versionCode: String? = null,
    var versionName: String? = null,
    var url: String? = null,
    var times: Int? = null,
    var packageName: String? = null,
    var upgradeDesc: String? = null,
    var forceFlag: String? = null,
    var needUpdateFlag: Boolean = false,
) {
    val isForce: Boolean
        get() = forceFlag == "1"
}
