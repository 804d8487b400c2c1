/*
 * Lets ARouter's inject fill LoginProvider.loginService; ARouter finds this ISyringe by the
 * target's class name plus the $$ARouter$$Autowired suffix.
 */
package com.talnovex.androidacts.export_module_widget.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.talnovex.androidacts.export_module_widget.service.ILoginService

import router.Injector

open class `LoginProvider$$ARouter$$Autowired` : ISyringe {
	/**
	 * ARouter的序列化服务
	 */
	private var serializationService: SerializationService? = null

	/**
	 * Builds the route, casts the navigation result to ILoginService and assigns it only when
	 * non-null, so a missing route leaves the field as it was.
	 */
	override fun inject(target: Any?) {
		serializationService = Injector.getRouter().getService(SerializationService::class.java)
		val substitute: LoginProvider? = target as LoginProvider?
		(Injector.getRouter().build(
			"/exportModule/service/LoginService"
		).navigation() as ILoginService?)?.let { LoginProvider.loginService = it }
	}
}
