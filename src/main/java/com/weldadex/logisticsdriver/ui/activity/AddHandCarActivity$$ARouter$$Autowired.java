/*
 * Copies the "type", "trailerId" and "driverId" string extras from the launching intent into the
 * matching fields of the AddHandCarActivity given to inject; the target must be that activity, or
 * the cast fails with ClassCastException.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddHandCarActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AddHandCarActivity substitute = (AddHandCarActivity)target;
        substitute.carType = substitute.getIntent().getStringExtra("type");
        substitute.trailerId = substitute.getIntent().getStringExtra("trailerId");
        substitute.driverId = substitute.getIntent().getStringExtra("driverId");
    }
}
