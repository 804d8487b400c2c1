package com.elvivan.implement_module_servicecenter.bean

/** Screen-record switch state. */
class RecordScreenOnBean {
    var screenwhite: Int = 0
}
