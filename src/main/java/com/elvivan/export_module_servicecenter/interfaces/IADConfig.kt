/*
 * ARouter provider that returns ad configuration JSON for an ad type and scene, or null, plus a
 * version number.
 */
package com.elvivan.export_module_servicecenter.interfaces

import com.alibaba.android.arouter.facade.template.IProvider
import com.google.gson.JsonObject

//  广告配置服务
interface IADConfig : IProvider {
    fun getAdConfigJson(adType: String, sences: String): JsonObject?
    fun getAdConfigVersion(): Int
}
