/*
 * Copies the "game" intent extra into AtlasActivity.game, looking up the serialization service
 * first on each inject.
 */
package com.obvadex.blindbox.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.obvadex.optimize.RouteProvider;

public class AtlasActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteProvider.getInstance().getService(SerializationService.class);
    AtlasActivity substitute = (AtlasActivity)target;
    // With no extras, or no "game" key, the field keeps the value it already has.
    substitute.game = substitute.getIntent().getExtras() == null ? substitute.game : substitute.getIntent().getExtras().getString("game", substitute.game);
  }
}
