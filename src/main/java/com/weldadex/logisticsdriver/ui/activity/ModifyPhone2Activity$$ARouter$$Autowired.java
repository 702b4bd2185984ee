/*
 * Fills ModifyPhone2Activity's mobile field from the launching intent's "mobile" extra, and the
 * field is null if the extra is absent. The object passed in must be that activity, or the cast
 * throws.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyPhone2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyPhone2Activity substitute = (ModifyPhone2Activity)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
  }
}
