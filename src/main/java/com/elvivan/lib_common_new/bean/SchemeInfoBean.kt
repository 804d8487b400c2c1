package com.elvivan.lib_common_new.bean

import java.io.Serializable

/** What a scheme link asked for. */
class SchemeInfoBean(
    var url: String? = null,
    var routePath: String? = null,
    var imageUrl: String? = null,
    var goodsId: String? = null,
) : Serializable
