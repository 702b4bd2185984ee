package com.weldadex.logisticsdriver.mvp.view;

import com.weldadex.network.vo.BillVo;
import com.valsavan.base.BaseView;

/**
 * Paged fund-flow callbacks; failure carries no detail.
 */
public interface BillView extends BaseView {

    void querySuccess(BillVo bills);

    void queryFailure();
}
