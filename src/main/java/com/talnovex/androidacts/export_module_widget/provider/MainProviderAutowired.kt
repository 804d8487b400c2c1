/*
 * Supplies the IMainService that MainProvider's init block asks ARouter to inject.
 */
package com.talnovex.androidacts.export_module_widget.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.talnovex.androidacts.export_module_widget.service.IMainService

import router.Injector

open class `MainProvider$$ARouter$$Autowired` : ISyringe {
    /**
     * ARouter的序列化服务
     */
    private var serializationService: SerializationService? = null

    /**
     * Builds the route, casts the navigation result and assigns mainService only when it is
     * non-null; a null target passes the cast, while any other type throws ClassCastException.
     */
    override fun inject(target: Any?) {
        serializationService = Injector.getRouter().getService(SerializationService::class.java)
        val substitute: MainProvider? = target as MainProvider?
        (Injector.getRouter().build(
            "/exportModule/service/MainService"
        ).navigation() as IMainService?)?.let { MainProvider.mainService = it }
    }
}
