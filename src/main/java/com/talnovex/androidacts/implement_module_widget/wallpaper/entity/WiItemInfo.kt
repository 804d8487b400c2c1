package com.talnovex.androidacts.implement_module_widget.wallpaper.entity

/**
 * One row of the permission dialog: icon resource and title.
 */
class WiItemInfo(var resId: Int = 0, var title: String? = null)
