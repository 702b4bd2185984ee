/*
 * Copies the "biddingFlag" and "waybillId" string extras from the target activity's launching
 * intent into its same-named fields; a missing extra leaves that field null.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WaybillDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if handed any object other than a WaybillDetailActivity.
    WaybillDetailActivity substitute = (WaybillDetailActivity)target;
    substitute.biddingFlag = substitute.getIntent().getStringExtra("biddingFlag");
    substitute.waybillId = substitute.getIntent().getStringExtra("waybillId");
  }
}
