/*
 * Copies the launching intent's "truckId" and "type" string extras into UpdateHandCarActivity when
 * ARouter injects it; absent extras stay null. The activity uses truckId both for the detail
 * request and for the update payload.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateHandCarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateHandCarActivity substitute = (UpdateHandCarActivity) target;
    substitute.truckId = substitute.getIntent().getStringExtra("truckId");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
