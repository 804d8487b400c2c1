/*
 * Lets ARouter's inject set MemberProvider.memberService, matched to that object by its class name
 * with the $$ARouter$$Autowired suffix.
 */
package com.talnovex.androidacts.export_module_widget.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.talnovex.androidacts.export_module_widget.service.IMemberService

import router.Injector

open class `MemberProvider$$ARouter$$Autowired` : ISyringe {
    /**
     * ARouter的序列化服务
     */
    private var serializationService: SerializationService? = null

    /**
     * Only a non-null navigation result is assigned, so an unresolved route leaves memberService
     * unassigned and later reads throw.
     */
    override fun inject(target: Any?) {
        serializationService = Injector.getRouter().getService(SerializationService::class.java)
        val substitute: MemberProvider? = target as MemberProvider?
        (Injector.getRouter().build(
            "/exportModule/service/MemberService"
        ).navigation() as IMemberService?)?.let { MemberProvider.memberService = it }
    }
}
