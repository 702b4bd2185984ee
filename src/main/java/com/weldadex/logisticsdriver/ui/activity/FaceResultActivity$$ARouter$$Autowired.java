package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FaceResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FaceResultActivity substitute = (FaceResultActivity)target;
    substitute.success = substitute.getIntent().getBooleanExtra("success", substitute.success);
    substitute.result = substitute.getIntent().getStringExtra("result");
    substitute.home = substitute.getIntent().getBooleanExtra("home", substitute.home);
  }
}
