/*
 * Copies two launch extras from the starting Intent into the fields of the AddPayeeActivity passed
 * to inject.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.weldadex.network.vo.PayeeVo;

import java.util.ArrayList;

public class AddPayeeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddPayeeActivity substitute = (AddPayeeActivity)target;
    // A missing setDefault extra keeps the field's current value, but a missing payeeVos extra
    // leaves the list null.
    substitute.setDefault = substitute.getIntent().getBooleanExtra("setDefault", substitute.setDefault);
    substitute.payeeVos = (ArrayList<PayeeVo>)substitute.getIntent().getSerializableExtra("payeeVos");
  }
}
