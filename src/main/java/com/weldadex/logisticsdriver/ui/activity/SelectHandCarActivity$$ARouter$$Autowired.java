/*
 * Copies SelectHandCarActivity's launch extras into its fields when inject is called with that
 * activity. handCar and truckId are read as plain strings and are null if absent. isAddCar falls
 * back to the field's current value when its extra is missing.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectHandCarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given any object that is not a
    // SelectHandCarActivity.
    SelectHandCarActivity substitute = (SelectHandCarActivity)target;
    substitute.handCar = substitute.getIntent().getStringExtra("handCar");

    substitute.truckId = substitute.getIntent().getStringExtra("truckId");
    substitute.isAddCar = substitute.getIntent().getBooleanExtra("isAddCar", substitute.isAddCar);

  }
}
