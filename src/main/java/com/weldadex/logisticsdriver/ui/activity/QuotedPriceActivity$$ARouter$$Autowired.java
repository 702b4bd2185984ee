/*
 * Fills a QuotedPriceActivity's fields from its intent. It casts the target and copies the
 * Parcelable extras under the keys "goodList", "good" and "orderStatusBean" into the matching
 * fields, so a field stays null when its extra is missing. Before that, it looks up the router's
 * SerializationService.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.vo.GoodVo;

public class QuotedPriceActivity$$ARouter$$Autowired implements ISyringe{
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        QuotedPriceActivity substitute = (QuotedPriceActivity)target;
        substitute.goodList = substitute.getIntent().getParcelableExtra("goodList");
        substitute.goodsBean = substitute.getIntent().getParcelableExtra("good");
        substitute.orderStatus = substitute.getIntent().getParcelableExtra("orderStatusBean");
    }
}
