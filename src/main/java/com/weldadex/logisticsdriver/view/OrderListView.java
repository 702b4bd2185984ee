/*
 * Extends BaseView with an OrderListVo receiver and an argument-free failure method.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.OrderListVo;
import com.valsavan.base.BaseView;

public interface OrderListView extends BaseView {
    void getOrderListSuccess(OrderListVo listVo);

    void getOrderListFailure();
}
