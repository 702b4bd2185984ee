/*
 * Copies the "waybillId" string extra from the launching intent into the detail activity's field
 * when inject is called with that activity.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class HaierWaybillDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HaierWaybillDetailActivity substitute = (HaierWaybillDetailActivity)target;
    // getStringExtra gives null when the intent carries no such extra, so waybillId stays null.
    substitute.waybillId = substitute.getIntent().getStringExtra("waybillId");
  }
}
