package com.talnovex.androidacts.implement_module_widget.widget.entity

class WiCityInfo {
    var cityId: String? = null
    var cityName: String? = null
    var adm1: String? = null
    var adm2: String? = null
    var lon: String? = null
    var lat: String? = null
    var selected: Boolean = false
}
