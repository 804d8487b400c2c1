/*
 * Gives ARouter's inject the code that fills MineProvider.mineService from the MineService route.
 */
package com.talnovex.androidacts.export_module_widget.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.talnovex.androidacts.export_module_widget.service.IMineService

import router.Injector

open class `MineProvider$$ARouter$$Autowired` : ISyringe {
	/**
	 * ARouter的序列化服务
	 */
	private var serializationService: SerializationService? = null
	
	/**
	 * Assigns the service only when navigation returns non-null; a null or MineProvider target
	 * passes the cast, and anything else throws.
	 */
	override fun inject(target: Any?) {
		serializationService = Injector.getRouter().getService(SerializationService::class.java)
		val substitute: MineProvider? = target as MineProvider?
		(Injector.getRouter().build(
			"/exportModule/service/MineService"
		).navigation() as IMineService?)?.let { MineProvider.mineService = it }
	}
}
