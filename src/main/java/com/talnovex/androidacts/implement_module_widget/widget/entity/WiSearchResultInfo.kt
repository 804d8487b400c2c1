package com.talnovex.androidacts.implement_module_widget.widget.entity

import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeConvertInfo

class WiSearchResultInfo {
    var componentsInfo: MutableList<WiChildListInfo>? = null
    var searchComponentsInfo: MutableList<WiChildListInfo>? = null
    var themeInfo: MutableList<WiThemeConvertInfo>? = null
    var searchThemesInfo: MutableList<WiThemeConvertInfo>? = null
}
