/*
 * Copies the "isMe" intent extra into a DriverAuthActivity's field when ARouter injects
 * dependencies into it.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DriverAuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DriverAuthActivity substitute = (DriverAuthActivity)target;
    // The current value of isMe is passed as the default, so a missing extra leaves the field
    // unchanged.
    substitute.isMe = substitute.getIntent().getBooleanExtra("isMe", substitute.isMe);
  }
}
