package com.elvivan.module.basepage.bean

/** Answer of the install/active report: the channel the install is counted under. */
class InstallBean {
    var channel: String? = null
}
