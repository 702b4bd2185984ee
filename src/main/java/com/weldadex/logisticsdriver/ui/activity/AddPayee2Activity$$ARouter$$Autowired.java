/*
 * Copies the "addPayeeVo" and "payeeVo" parcelable extras from the launching Intent into the
 * matching autowired fields of the activity, and also fetches the ARouter serialization service on
 * each call.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.weldadex.network.vo.AddPayeeVo;
import com.weldadex.network.vo.PayeeVo;

public class AddPayee2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddPayee2Activity substitute = (AddPayee2Activity)target;
    // getParcelableExtra returns null when the extra is absent, so either field can stay null;
    // initView and onBindClick check both before use.
    substitute.addPayeeVo = substitute.getIntent().getParcelableExtra("addPayeeVo");
    substitute.payeeVo = substitute.getIntent().getParcelableExtra("payeeVo");
  }
}
