package com.elvivan.export_module_servicecenter.bean

/** One ad scene's configuration: status 1 switches the scene on, spaceId names the ad slot. */
class ADSenceConfigBean {
    var status: Int = 0
    var spaceId: String? = null
    var value: Value = Value()

    /** Timing and placement of the scene's ads. */
    class Value {
        var bgTime: Int = 30
        var times: Int = 3
        var firstPosition: Int = 3
        var intervalPosition: Int = 6
    }
}
