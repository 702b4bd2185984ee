/*
 * Copies the string extras "type", "truckId" and "driverId" from the target activity's launch
 * intent into its fields of the same names. The target must be an AddVehicleActivity, and a
 * missing extra leaves its field null.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddVehicleActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AddVehicleActivity substitute = (AddVehicleActivity)target;
        substitute.type = substitute.getIntent().getStringExtra("type");
        substitute.truckId = substitute.getIntent().getStringExtra("truckId");
        substitute.driverId = substitute.getIntent().getStringExtra("driverId");
    }
}
