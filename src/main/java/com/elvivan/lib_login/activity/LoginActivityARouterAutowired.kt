/*
 * Copies the route's "type" Int extra into LoginActivity.mType, keeping the field's current value
 * when the extra is absent.
 */
package com.elvivan.lib_login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

//路由参数自动注入
class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a LoginActivity; anything else fails this cast.
        val substitute = target as LoginActivity
        substitute.apply {
            mType = intent.getIntExtra("type", mType)
        }
    }
}
