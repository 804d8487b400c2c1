package com.talnovex.androidacts.implement_module_widget.theme.entity

/**
 * A theme ready for showing: the detail fields plus the local paths of the unpacked images.
 * Handed between pages as JSON.
 */
class WiThemeConvertInfo(
    var id: String? = null,
    var categoryId: String? = null,
    var detailType: String? = null,
    var wallpaperType: String? = null,
    var authorDesc: String? = null,
    var isAdvertising: Boolean = false,
    var componentImages: MutableList<String>? = null,
    var userInfo: WiItemUserInfo? = null,
    var bgImg: String? = null,
    var themePaper: String? = null,
    var bottomImg: String? = null,
    var gaosiImg: String? = null,
    var coverImg: MutableList<String>? = null,
    var themeIcon: MutableList<WiThemeIconInfo>? = null,
    var illustration: MutableList<WiThemeIllustratingInfo>? = null
)
