/*
 * Sets LXLoginActivity's mType from the launching intent's "type" int extra, keeping the field's
 * current value when the extra is absent. The serialization service is looked up on every inject
 * call.
 */
package com.elvivan.lib_login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LXLoginActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService : SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LXLoginActivity;
        substitute.mType= substitute.intent.getIntExtra("type", substitute.mType);
    }

}
