/*
 * Fills the routed fields of HaierOrderDetailActivity from the intent that launched it, when the
 * router injects into that target.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HaierOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        HaierOrderDetailActivity substitute = (HaierOrderDetailActivity)target;
        // The extra key matches the name in the Autowired annotation. If the intent carries no
        // such extra, getStringExtra yields null and waybillId is null.
        substitute.waybillId = substitute.getIntent().getStringExtra("waybillId");
    }
}
