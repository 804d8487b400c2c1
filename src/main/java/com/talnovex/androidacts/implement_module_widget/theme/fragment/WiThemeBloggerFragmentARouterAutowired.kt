/*
 * Copies the "userInfo" string argument into WiThemeBloggerFragment.userInfoJson and keeps the
 * field's current value when the key is absent. inject casts its target to that fragment and needs
 * arguments to be set, otherwise the !! throws.
 */
package com.talnovex.androidacts.implement_module_widget.theme.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class WiThemeBloggerFragmentARouterAutowired: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: WiThemeBloggerFragment = target as WiThemeBloggerFragment
        substitute.userInfoJson = substitute.arguments!!.getString("userInfo", substitute.userInfoJson)
    }
}
