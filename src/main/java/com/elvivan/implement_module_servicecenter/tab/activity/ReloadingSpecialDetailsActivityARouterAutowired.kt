/*
 * Copies the launching intent's extras into the activity's Autowired fields: "data" read as a
 * Parcelable and "sp_data" as a Serializable SenceCategroyBean.
 */
package com.elvivan.implement_module_servicecenter.tab.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.implement_module_servicecenter.bean.SenceCategroyBean

import router.Injector

class `ReloadingSpecialDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = Injector.getInstance().getService(SerializationService::class.java)
        // The target must be a ReloadingSpecialDetailsActivity; any other object makes this cast
        // throw.
        val substitute = target as ReloadingSpecialDetailsActivity

        substitute.mReloadingBean = substitute.intent.getParcelableExtra("data")


        // A missing extra yields null, while an extra of another type makes the cast throw.
        substitute.mReloadingSpecialBean = substitute.getIntent()
            .getSerializableExtra("sp_data") as SenceCategroyBean?
    }
}
