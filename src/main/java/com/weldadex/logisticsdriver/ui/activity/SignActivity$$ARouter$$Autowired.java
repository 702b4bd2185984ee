/*
 * Fills SignActivity's fields from the launching intent: the parcelable "orderListVo" extra, cast
 * to OrderListVo.ListBean, and the "name" and "idCode" strings. Any missing extra leaves its field
 * null, and SignActivity picks its sign call and its next screen by those nulls.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.weldadex.network.vo.OrderListVo;

public class SignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignActivity substitute = (SignActivity)target;
    substitute.orderListBean = (OrderListVo.ListBean)substitute.getIntent().getParcelableExtra("orderListVo");
    substitute.driverName = substitute.getIntent().getStringExtra("name");
    substitute.idCode = substitute.getIntent().getStringExtra("idCode");
  }
}
