/*
 * Copies the launch Intent's extras into a LoadingActivity's fields when ARouter injection runs:
 * the parcelable order under "orderListVo" and the int under "type".
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.vo.OrderListVo;

public class LoadingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoadingActivity substitute = (LoadingActivity)target;
    substitute.orderListVo = (OrderListVo.ListBean) substitute.getIntent().getParcelableExtra("orderListVo");
    // A missing "type" extra keeps the field's current value, which is 0 for an unset int field.
    substitute.loadType = substitute.getIntent().getIntExtra("type", substitute.loadType);
  }
}
