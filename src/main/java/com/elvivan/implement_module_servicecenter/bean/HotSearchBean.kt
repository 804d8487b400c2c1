package com.elvivan.implement_module_servicecenter.bean

/** A hot search word shown in the tab page's rolling banner. */
class HotSearchBean {
    var name: String? = null
}
