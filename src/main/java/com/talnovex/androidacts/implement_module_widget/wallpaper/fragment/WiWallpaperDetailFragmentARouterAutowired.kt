/*
 * Copies the "jsonData" and "index" arguments into a WiWallpaperDetailFragment, keeping each
 * field's current value when its key is absent.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WiWallpaperDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        with(target as WiWallpaperDetailFragment) {
            // The fragment's arguments must be set before inject runs, or the non-null assertion
            // throws.
            this.jsonData = arguments!!.getString("jsonData", this.jsonData)
            this.index = arguments!!.getInt("index", this.index)
        }
    }
}
