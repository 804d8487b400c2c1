package com.talnovex.androidacts.implement_module_widget.wallpaper.entity

/**
 * One permission row of the charging animation settings; status tells whether it is granted.
 */
class WiChargeSettingInfo(
    var title: String? = null,
    var subTitle: String? = null,
    var visable: Boolean? = null,
    var status: Boolean? = null
)
