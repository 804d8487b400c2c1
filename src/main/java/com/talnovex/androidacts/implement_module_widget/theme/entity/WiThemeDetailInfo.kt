package com.talnovex.androidacts.implement_module_widget.theme.entity

/**
 * Answer of open/widget/theme/get/{id}. detailImage, themeIcon and illustration are archive
 * (.zip) addresses.
 */
class WiThemeDetailInfo(
    var id: String? = null,
    var categoryId: String? = null,
    var name: String? = null,
    var description: String? = null,
    var authorId: String? = null,
    var authorName: String? = null,
    var authorAvatar: String? = null,
    var authorDesc: String? = null,
    var useNum: String? = null,
    var detailImage: String? = null,
    var detailType: String? = null,
    var wallpaperType: String? = null,
    var themeIcon: String? = null,
    var illustration: String? = null,
    var componentImages: MutableList<String>? = null
)
