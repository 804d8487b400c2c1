/*
 * Fills SenceTabSubFragment's route fields from its arguments bundle. The fragment must have
 * arguments, or the !! throws. The tab list is read as a Serializable, and the two ids keep their
 * current values when their keys are missing.
 */
package com.elvivan.implement_module_servicecenter.tab.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.implement_module_servicecenter.bean.SenceCategroyBean

class `SenceTabSubFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService : SerializationService? = null

    override fun inject(target:Any?){
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as SenceTabSubFragment

        target.mReloadingTabList = target.arguments!!.getSerializable("tabList") as ArrayList<SenceCategroyBean>?
        target.mSenceID = target.arguments!!.getString("sence_id", target.mSenceID)
        target.mCollectionSenceId = target.arguments!!.getString("collectionSence_id", target.mCollectionSenceId)
    }

}
