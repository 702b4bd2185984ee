/*
 * Copies the launching intent's "orderDetailVo" parcelable and "fromGoodsSrc" flag into
 * RecOrderActivity's routed fields, matching the keys named in their @Autowired annotations, and
 * stores the router's SerializationService.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.weldadex.network.vo.OrderDetailVo;

public class RecOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecOrderActivity substitute = (RecOrderActivity)target;
    substitute.orderDetailVo = (OrderDetailVo) substitute.getIntent().getParcelableExtra("orderDetailVo");
    // An absent flag keeps the field's current value, which is false unless it was set earlier.
    substitute.fromGoodsSrc = substitute.getIntent().getBooleanExtra("fromGoodsSrc", substitute.fromGoodsSrc);
  }
}
