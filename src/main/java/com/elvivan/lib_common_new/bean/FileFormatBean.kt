package com.elvivan.lib_common_new.bean

/** The file formats accepted for one file type. */
class FileFormatBean {
    var fileType: String? = null
    var fileFormat: String = ""
}
