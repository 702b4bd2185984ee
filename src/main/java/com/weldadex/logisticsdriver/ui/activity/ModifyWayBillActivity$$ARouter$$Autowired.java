/*
 * Copies the intent extras "waybillId" and "waitUpload" into the ModifyWayBillActivity passed to
 * inject; waitUpload keeps its current value when that extra is absent.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ModifyWayBillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a ModifyWayBillActivity; any other object throws
    // ClassCastException here.
    ModifyWayBillActivity substitute = (ModifyWayBillActivity)target;
    substitute.waybillId = substitute.getIntent().getStringExtra("waybillId");
    substitute.waitUpload = substitute.getIntent().getBooleanExtra("waitUpload", substitute.waitUpload);
  }
}
