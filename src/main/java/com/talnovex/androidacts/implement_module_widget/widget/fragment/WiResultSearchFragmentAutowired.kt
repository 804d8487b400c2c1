package com.talnovex.androidacts.implement_module_widget.widget.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Injector

/**
 * Copies the "type" string argument into WiResultSearchFragment. An absent key keeps the field's
 * current value, and missing arguments throw at arguments!!.
 */
class `WiResultSearchFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = Injector.getInstance().navigation<SerializationService?>(
            SerializationService::class.java
        )
        val substitute = `object` as WiResultSearchFragment

        substitute.type =
            substitute.arguments!!.getString("type", substitute.type)
    }
}
