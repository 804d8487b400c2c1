/*
 * Copies the "themeCovertInfo" string argument into WiThemeSettingFragment.themeCoverInfo for
 * ARouter autowiring, keeping the field's current value when that key is absent.
 */
package com.talnovex.androidacts.implement_module_widget.theme.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class WiThemeSettingFragmentARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as WiThemeSettingFragment
        target.themeCoverInfo =
            target.arguments!!.getString("themeCovertInfo", target.themeCoverInfo)
    }
}
