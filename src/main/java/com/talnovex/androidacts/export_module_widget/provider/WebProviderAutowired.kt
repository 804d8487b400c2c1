/*
 * Fills WebProvider.webService when WebProvider's init block calls ARouter's inject.
 */
package com.talnovex.androidacts.export_module_widget.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.talnovex.androidacts.export_module_widget.service.IWebService

import router.Injector

open class `WebProvider$$ARouter$$Autowired` : ISyringe {
	/**
	 * ARouter的序列化服务
	 */
	private var serializationService: SerializationService? = null

	/**
	 * Fetches the serialization service first, then assigns the web service only when navigation
	 * yields non-null; otherwise webService stays unassigned and openWebPage throws.
	 */
	override fun inject(target: Any?) {
		serializationService = Injector.getRouter().getService(SerializationService::class.java)
		val substitute: WebProvider? = target as WebProvider?
		(Injector.getRouter().build(
			"/exportModule/service/WebService"
		).navigation() as IWebService?)?.let { WebProvider.webService = it }
	}
}
