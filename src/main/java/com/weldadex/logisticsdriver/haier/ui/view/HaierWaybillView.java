package com.weldadex.logisticsdriver.haier.ui.view;

import com.weldadex.network.vo.HaierOrderListVo;
import com.valsavan.base.BaseView;

/**
 * Callbacks of the Haier waybill list.
 */
public interface HaierWaybillView extends BaseView {

    void getOrderListSuccess(HaierOrderListVo listBean);

    void getOrderListFailure();

    /** Locates the driver for the fence check before loading the waybill. */
    void checkFence(HaierOrderListVo.ListBean bean);
}
