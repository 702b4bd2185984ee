package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForgetPwd2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForgetPwd2Activity substitute = (ForgetPwd2Activity)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    substitute.checkCode = substitute.getIntent().getStringExtra("checkCode");
  }
}
