package com.elvivan.implement_module_servicecenter.bean

import java.io.Serializable

/** A scene category / special: its tab title and cover. */
class SenceCategroyBean : Serializable {
    var id: Long = 0
    var name: String? = null
    var thumbnail: String? = null
}
