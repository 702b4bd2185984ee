/*
 * Copies the "orderId" and "biddingFlag" string extras of the launching intent into
 * RecOrderSuccessActivity's routed fields; either one is null when its extra is missing.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class RecOrderSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecOrderSuccessActivity substitute = (RecOrderSuccessActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.biddingFlag = substitute.getIntent().getStringExtra("biddingFlag");
  }
}
