package com.weldadex.logisticsdriver.mvp.view;

import com.weldadex.network.vo.OrderListDetailVo;
import com.valsavan.base.BaseView;

/**
 * The older waybill detail screen: the loaded waybill.
 */
public interface OrderDetailView extends BaseView {

    void getOrderDetailSuccess(OrderListDetailVo detailVo);
}
