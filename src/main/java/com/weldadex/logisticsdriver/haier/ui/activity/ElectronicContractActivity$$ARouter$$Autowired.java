/*
 * Copies the "pdfUrl" string extra from the launching intent into the target
 * ElectronicContractActivity's pdfUrl field. An absent extra leaves the field null. The target
 * must be that activity type, or the cast fails.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ElectronicContractActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ElectronicContractActivity substitute = (ElectronicContractActivity)target;
    substitute.pdfUrl = substitute.getIntent().getStringExtra("pdfUrl");
  }
}
