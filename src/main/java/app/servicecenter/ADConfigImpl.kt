/*
 * Finds one ad scene's settings in SwitchConfigManager's shared ad config JSON and adds the ad
 * type's spaceId to them. It is exposed to other modules as an ARouter route behind IADConfig.
 */
package app.servicecenter

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.elvivan.export_module_servicecenter.interfaces.IADConfig
import app.media.SwitchConfigManager

@Route(path = "/servicecenter/ADConfigImpl")
class ADConfigImpl : IADConfig {

    override fun init(context: Context?) {}

    /**
     * Walks config[adType].sences[sences] and returns null if any level is missing. For example,
     * with {"splash":{"spaceId":"s1","sences":{"home":{...}}}}, the call ("splash","home") returns
     * the home object with spaceId "s1" added.
     */
    override fun getAdConfigJson(adType: String, sences: String): JsonObject? {
        val configJson = SwitchConfigManager.adConfigJson

        if(configJson != null){
            val adTypeObject = configJson.getAsJsonObject(adType)
            if(adTypeObject != null){
                val senceObject = adTypeObject.getAsJsonObject("sences")
                if(senceObject != null){
                    val sencesOjb = senceObject.getAsJsonObject(sences)
                    if(sencesOjb != null){
                        // This writes into the stored JSON object itself, so the shared config
                        // keeps the copied spaceId after the call.
                        sencesOjb.add("spaceId",adTypeObject.get("spaceId"))
                        return sencesOjb
                    }
                }
            }
        }

        return null
    }

    override fun getAdConfigVersion(): Int {
        return SwitchConfigManager.adEcpm
    }
}
