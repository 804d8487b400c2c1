package com.talnovex.androidacts.implement_module_widget.widget.entity

class WiEditToDoInfo {
    var id: Long? = null
    var name: String? = null
    var content: String? = null
    var isChecked: String? = "0"
    /** Whether the item is done: what [isChecked] holds ("1"). */
    val isDone: Boolean get() = "1" == isChecked
}
