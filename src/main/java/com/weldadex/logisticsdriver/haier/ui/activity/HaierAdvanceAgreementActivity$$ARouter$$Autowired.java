/*
 * Copies the "settlementId" and "receiptDate" string extras from the launching intent into the
 * matching fields of a HaierAdvanceAgreementActivity, which passes both to its presenter when its
 * view is set up. An absent extra leaves its field null.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class HaierAdvanceAgreementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HaierAdvanceAgreementActivity substitute = (HaierAdvanceAgreementActivity)target;
    substitute.settlementId = substitute.getIntent().getStringExtra("settlementId");
    substitute.receiptDate = substitute.getIntent().getStringExtra("receiptDate");
  }
}
