package com.talnovex.androidacts.implement_module_widget.widget.entity

/**
 * A component with its editable sections (list), as the server sends it and as it is saved back.
 */
class WiEditInfo {
    var id: Long? = null
    var componentId: Long? = null
    var name: String? = null
    var componentFlag: String? = null
    var componentType: String? = null
    var originComponentType: String? = null
    var isAdvertising: Boolean = false
    var isComAdvertising: Boolean = false
    var list: MutableList<WiEditDataListInfo>? = null
    var editUpInfo: WiEditUpInfo? = null
}
