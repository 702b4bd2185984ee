/*
 * Copies the launching Intent's "waybillId" string extra into an OrderDetailActivity's waybillId
 * field when inject gets that activity, after first fetching the router's SerializationService. A
 * missing extra leaves waybillId null, and any other target type fails the cast.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.waybillId = substitute.getIntent().getStringExtra("waybillId");
  }
}
