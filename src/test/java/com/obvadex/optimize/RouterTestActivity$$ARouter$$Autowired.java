/*
 * Fills RouterTestActivity when RouteProvider.inject runs: it looks up the serialization service,
 * then copies the game extra into the field, keeping the current value when the extras or the key
 * are missing.
 */
package com.obvadex.optimize;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class RouterTestActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteProvider.getInstance().getService(SerializationService.class);
    RouterTestActivity substitute = (RouterTestActivity)target;
    substitute.game = substitute.getIntent().getExtras() == null ? substitute.game : substitute.getIntent().getExtras().getString("game", substitute.game);
  }
}
