/*
 * Copies the launching intent's "url" string extra into ToWxMinProgramActivity.url when ARouter
 * injects the activity. A missing extra leaves url null.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ToWxMinProgramActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ToWxMinProgramActivity substitute = (ToWxMinProgramActivity)target;
        substitute.url = substitute.getIntent().getStringExtra("url");
    }
}
