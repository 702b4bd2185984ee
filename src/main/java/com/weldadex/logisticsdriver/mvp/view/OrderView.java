package com.weldadex.logisticsdriver.mvp.view;

import com.weldadex.network.vo.OrderListVo;
import com.valsavan.base.BaseView;

/**
 * The older order list (current or history): one page of waybills, or the failure.
 */
public interface OrderView extends BaseView {

    void getOrderListSuccess(OrderListVo listVo);

    void getOrderListFailure();
}
