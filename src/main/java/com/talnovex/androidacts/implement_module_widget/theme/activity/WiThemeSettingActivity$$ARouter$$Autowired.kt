/*
 * Copies the "themeCovertInfo" string extra into WiThemeSettingActivity. The target must be that
 * activity type, or the cast throws.
 */
package com.talnovex.androidacts.implement_module_widget.theme.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 路由参数注入类
 */
open class `WiThemeSettingActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: WiThemeSettingActivity = target as WiThemeSettingActivity
        // If there are no extras, or the key is missing or null, the field keeps its prior value,
        // "" by default.
        substitute.themeCovertInfo = substitute.intent.extras?.getString("themeCovertInfo", substitute.themeCovertInfo)
            ?: substitute.themeCovertInfo
    }
}
