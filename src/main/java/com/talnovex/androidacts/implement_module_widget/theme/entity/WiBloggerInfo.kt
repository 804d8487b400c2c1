package com.talnovex.androidacts.implement_module_widget.theme.entity

/**
 * Answer of open/widget/theme/getAuthor: the author's themes.
 */
class WiBloggerInfo(var themesInfo: MutableList<WiChildThemeInfo>? = null)
