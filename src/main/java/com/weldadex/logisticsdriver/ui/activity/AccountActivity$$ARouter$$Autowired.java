/*
 * Fills AccountActivity's isJiamengche from the launching intent's "jiamengche" boolean extra when
 * ARouter injection runs for it. If the extra is absent, the field keeps its current value.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountActivity substitute = (AccountActivity)target;
    substitute.isJiamengche = substitute.getIntent().getBooleanExtra("jiamengche", substitute.isJiamengche);
  }
}
