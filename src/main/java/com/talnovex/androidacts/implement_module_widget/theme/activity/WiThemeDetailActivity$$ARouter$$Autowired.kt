/*
 * Copies four string extras, currentId, themeIcon, illustration and themeJson, into
 * WiThemeDetailActivity fields. A failed cast throws if the target is any other type.
 */
package com.talnovex.androidacts.implement_module_widget.theme.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 路由参数注入类
 */
open class `WiThemeDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: WiThemeDetailActivity = target as WiThemeDetailActivity
        // Each assignment follows the same rule. A missing extras bundle, a missing key or a null
        // value all leave the field's current value, "" by default, in place.
        substitute.currentId = substitute.intent.extras?.getString("currentId", substitute.currentId)
            ?: substitute.currentId
        substitute.themeIcon = substitute.intent.extras?.getString("themeIcon", substitute.themeIcon)
            ?: substitute.themeIcon
        substitute.illustration = substitute.intent.extras?.getString("illustration", substitute.illustration)
            ?: substitute.illustration
        substitute.themeJson = substitute.intent.extras?.getString("themeJson", substitute.themeJson)
            ?: substitute.themeJson
    }
}
