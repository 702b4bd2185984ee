/*
 * Copies the launching Intent's waybillId and waitUpload extras into the activity's fields of the
 * same names; a missing waybillId extra yields null, while a missing waitUpload extra leaves the
 * field's current value.
 */
package com.weldadex.logisticsdriver.ui.activity.shorttrans;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortTransModifyWaybillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortTransModifyWaybillActivity substitute = (ShortTransModifyWaybillActivity)target;
    substitute.waybillId = substitute.getIntent().getStringExtra("waybillId");
    substitute.waitUpload = substitute.getIntent().getBooleanExtra("waitUpload", substitute.waitUpload);
  }
}
