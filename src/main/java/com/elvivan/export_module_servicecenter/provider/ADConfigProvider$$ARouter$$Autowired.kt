/*
 * Fills ADConfigProvider's IADConfig field by resolving the "/servicecenter/ADConfigImpl" route
 * through Injector; a null navigation result leaves that field null.
 */
package com.elvivan.export_module_servicecenter.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.export_module_servicecenter.interfaces.IADConfig
import router.Injector

class `ADConfigProvider$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(o: Any) {
        serializationService = Injector.getInstance().navigation(
            SerializationService::class.java
        )
        val provider = o as ADConfigProvider
        // Assigns the shared field on the ADConfigProvider object, not on o; a non-null result
        // that is not an IADConfig throws ClassCastException.
        ADConfigProvider.mADConfigService = Injector.getInstance().build("/servicecenter/ADConfigImpl")
            .navigation() as IADConfig?
    }
}
