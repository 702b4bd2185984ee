/*
 * Fills WithDrawalActivity's bankCardVo from the intent's parcelable extra "bankCardVo", the key
 * WalletActivity uses. A missing extra leaves the field null. It must run before initView reads
 * the card.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithDrawalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithDrawalActivity substitute = (WithDrawalActivity)target;
    substitute.bankCardVo = substitute.getIntent().getParcelableExtra("bankCardVo");
  }
}
