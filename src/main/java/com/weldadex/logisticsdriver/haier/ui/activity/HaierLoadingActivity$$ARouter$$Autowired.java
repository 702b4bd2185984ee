/*
 * Copies routed intent extras into a HaierLoadingActivity. The parcelable under "orderListVo"
 * becomes orderListBean. The int under "type" becomes loadType, which keeps its current value when
 * that extra is absent.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.vo.HaierOrderListVo;

public class HaierLoadingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HaierLoadingActivity substitute = (HaierLoadingActivity)target;
    substitute.orderListBean = substitute.getIntent().getParcelableExtra("orderListVo");
    substitute.loadType = substitute.getIntent().getIntExtra("type", substitute.loadType);
  }
}
