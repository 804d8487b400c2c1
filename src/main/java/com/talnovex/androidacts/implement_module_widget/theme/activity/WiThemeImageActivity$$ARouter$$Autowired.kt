/*
 * Injects an int "position" and a string "themeInfoJson" from the intent into
 * WiThemeImageActivity.
 */
package com.talnovex.androidacts.implement_module_widget.theme.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 路由参数注入类
 */
open class `WiThemeImageActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: WiThemeImageActivity = target as WiThemeImageActivity
        // getIntExtra returns the current position, 0 by default, when the extra is missing, so no
        // null check is needed here.
        substitute.position =
            substitute.intent.getIntExtra("position", substitute.position)
        // A null extras bundle or a missing key keeps the existing themeInfoJson value.
        substitute.themeInfoJson = substitute.intent.extras?.getString("themeInfoJson", substitute.themeInfoJson)
            ?: substitute.themeInfoJson
    }
}
