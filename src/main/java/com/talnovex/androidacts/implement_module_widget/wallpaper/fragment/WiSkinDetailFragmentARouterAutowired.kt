/*
 * Fills the fragment's jsonData and index fields from its arguments for ARouter injection, keeping
 * each field's current value when its key is missing.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WiSkinDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val fragment = target as WiSkinDetailFragment
        // The fragment must already have arguments set, or the non-null assertion throws.
        fragment.jsonData = fragment.arguments!!.getString("jsonData", fragment.jsonData)
        fragment.index = fragment.arguments!!.getInt("index", fragment.index!!)
    }
}
