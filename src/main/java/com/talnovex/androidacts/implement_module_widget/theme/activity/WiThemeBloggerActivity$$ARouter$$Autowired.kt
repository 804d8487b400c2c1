/*
 * Injects the "userInfo" string extra into WiThemeBloggerActivity when ARouter calls inject with
 * that activity. The cast fails on any other target, and the SerializationService lookup runs on
 * each call.
 */
package com.talnovex.androidacts.implement_module_widget.theme.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 路由参数注入类
 */
open class `WiThemeBloggerActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: WiThemeBloggerActivity = target as WiThemeBloggerActivity
        // If there are no extras, or the key is missing, the field keeps its current value, which
        // is "" unless it was set earlier.
        substitute.userInfoJson = substitute.intent.extras?.getString("userInfo", substitute.userInfoJson)
            ?: substitute.userInfoJson
    }
}
