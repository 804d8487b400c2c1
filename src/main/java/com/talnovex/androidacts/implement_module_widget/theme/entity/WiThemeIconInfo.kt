package com.talnovex.androidacts.implement_module_widget.theme.entity

/**
 * One icon of a theme's icon pack: name is the image file name without extension (matched
 * against installed app labels), path the local image file; packageName is filled when an
 * installed app matches.
 */
class WiThemeIconInfo(
    var name: String? = null,
    var path: String? = null,
    var packageName: String? = null,
    var isInstall: Boolean = false,
    var isSelected: Boolean = false,
    var type: Int = 0
)
