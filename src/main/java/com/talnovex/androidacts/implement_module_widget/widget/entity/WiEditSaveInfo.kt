package com.talnovex.androidacts.implement_module_widget.widget.entity

/**
 * A saved component as the server returns it: saveComponent is the JSON of a WiEditInfo.
 */
class WiEditSaveInfo {
    var componentType: String? = null
    var saveComponent: String? = null
}
