/*
 * Copies the "vehicle" and "orderId" string extras from the launching intent into
 * SelectVehicleActivity's fields when ARouter injection runs. A missing extra leaves its field
 * null.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class SelectVehicleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectVehicleActivity substitute = (SelectVehicleActivity)target;
    substitute.preselectedTruckNo = substitute.getIntent().getStringExtra("vehicle");
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
