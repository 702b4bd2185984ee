/*
 * Fills a HaierModifyWayBillActivity's waybillId and waitUpload fields from its launching intent's
 * extras.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HaierModifyWayBillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetched on every inject call, though this method never reads it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HaierModifyWayBillActivity substitute = (HaierModifyWayBillActivity)target;
    substitute.waybillId = substitute.getIntent().getStringExtra("waybillId");
    // When the extra is absent, the field keeps its current value, which is false unless set
    // earlier.
    substitute.waitUpload = substitute.getIntent().getBooleanExtra("waitUpload", substitute.waitUpload);
  }
}
