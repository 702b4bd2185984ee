/*
 * Extends BaseView; besides list success and failure, three methods receive an
 * OrderListVo.ListBean, and two of those pair it with an int status in opposite argument order.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.OrderListVo;
import com.valsavan.base.BaseView;

public interface OrderCancelView extends BaseView {

    void getOrderListSuccess(OrderListVo listVo);

    void getOrderListFailure();

    void locationSt(OrderListVo.ListBean item, int status);

    void loadSuccess(int status, OrderListVo.ListBean item);

    void cancleSuccess(OrderListVo.ListBean item);
}
