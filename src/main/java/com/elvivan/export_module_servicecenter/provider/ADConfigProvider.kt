/*
 * Wraps an injected IADConfig service in a singleton whose init block asks ARouter to fill
 * mADConfigService on first access; each getter then gives a default or null while that field
 * stays null.
 */
package com.elvivan.export_module_servicecenter.provider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean
import com.elvivan.export_module_servicecenter.interfaces.IADConfig
import com.alibaba.android.arouter.launcher.ARouter

object ADConfigProvider {
    init {
        ARouter.getInstance().inject(this)
    }

    @JvmField
    @Autowired(name = "/servicecenter/ADConfigImpl")
    var mADConfigService: IADConfig? = null

    /**
     * Returns 80000 when mADConfigService is null.
     */
    fun getTimeout(): Int = mADConfigService?.getAdConfigVersion() ?: 80000

    fun getAdConfigJson(adType: String, sences: String): JsonObject? =
        mADConfigService?.getAdConfigJson(adType, sences)

    /**
     * Turns the JsonObject back into a string and parses it with Gson; returns null when no
     * service is injected or it gives no JSON.
     */
    fun getAdSenceConfig(adType: String, sences: String):ADSenceConfigBean? {
        val jsonObject = getAdConfigJson(adType,sences)
        if(jsonObject!=null){
            val senceBean = GsonUtils.fromJson(jsonObject.toString(), ADSenceConfigBean::class.java)
            return senceBean
        }
        return null
    }
}
