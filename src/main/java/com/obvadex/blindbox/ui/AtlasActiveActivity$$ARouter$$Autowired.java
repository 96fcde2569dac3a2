/*
 * Fills AtlasActiveActivity's skinId from the launching intent's "skinId" int extra, keeping the
 * field's current value when the extra is absent, after first fetching the serialization service
 * from RouteProvider.
 */
package com.obvadex.blindbox.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.obvadex.optimize.RouteProvider;

public class AtlasActiveActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteProvider.getInstance().getService(SerializationService.class);
    AtlasActiveActivity substitute = (AtlasActiveActivity)target;
    substitute.skinId = substitute.getIntent().getIntExtra("skinId", substitute.skinId);
  }
}
