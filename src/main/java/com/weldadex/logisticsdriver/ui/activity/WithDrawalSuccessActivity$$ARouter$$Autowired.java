/*
 * Copies the intent's string extra "result" into WithDrawalSuccessActivity's result field. It is
 * null when the extra is absent, which initView checks for. It must run before initView reads the
 * field.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithDrawalSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithDrawalSuccessActivity substitute = (WithDrawalSuccessActivity)target;
    substitute.result = substitute.getIntent().getStringExtra("result");
  }
}
