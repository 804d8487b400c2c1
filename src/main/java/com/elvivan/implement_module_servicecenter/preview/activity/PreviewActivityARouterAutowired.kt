/*
 * Copies the ReloadingBean stored under the "data" extra of the target's intent into
 * PreviewActivity.mData; a target that is not a PreviewActivity makes the cast throw
 * ClassCastException.
 */
package com.elvivan.implement_module_servicecenter.preview.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.lib_common_new.bean.ReloadingBean
import inject.Injector

class `PreviewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = Injector.getInstance().navigation<SerializationService>(SerializationService::class.java)
    val substitute = target as PreviewActivity
    substitute.mData = substitute.intent.getParcelableExtra<ReloadingBean>("data")
  }
}
