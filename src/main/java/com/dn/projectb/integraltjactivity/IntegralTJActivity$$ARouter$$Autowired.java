/*
 * Fills IntegralTJActivity's taskId and imgNum from the launch intent extras with the same names,
 * and keeps the field's current value when an extra is absent. Before injecting, it fetches the
 * serialization service from RouteProvider.
 */
package com.dn.projectb.integraltjactivity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.obvadex.optimize.RouteProvider;

public class IntegralTJActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteProvider.getInstance().getService(SerializationService.class);
    IntegralTJActivity substitute = (IntegralTJActivity)target;
    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);
    substitute.imgNum = substitute.getIntent().getIntExtra("imgNum", substitute.imgNum);
  }
}
