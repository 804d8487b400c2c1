/*
 * Copies the "type" entry of the fragment's arguments Bundle into its type field and keeps the
 * field's current value when the key is absent. getArguments() must be non-null here.
 */
package com.talnovex.androidacts.implement_module_widget.widget.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Injector;

public class WiHotSearchFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Injector.getInstance().navigation(SerializationService.class);
    WiHotSearchFragment substitute = (WiHotSearchFragment)target;
    substitute.type = substitute.getArguments().getString("type", substitute.type);
  }
}
