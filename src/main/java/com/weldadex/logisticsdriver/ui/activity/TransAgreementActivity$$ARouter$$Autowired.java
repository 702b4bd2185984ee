/*
 * Copies the launching intent's "pdfUrl" string extra into TransAgreementActivity.pdfUrl when
 * ARouter injects the activity. A missing extra leaves the field null, and initView passes it
 * straight to the presenter.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransAgreementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransAgreementActivity substitute = (TransAgreementActivity) target;
    substitute.pdfUrl = substitute.getIntent().getStringExtra("pdfUrl");
  }
}
