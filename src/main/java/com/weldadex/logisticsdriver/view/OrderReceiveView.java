/*
 * Extends BaseView; one method receives an OrderListDetailVo plus a boolean flag, the other an
 * OrderDetailVo, a different type.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.valsavan.base.BaseView;

public interface OrderReceiveView extends BaseView {
    void recOrderSuccess(OrderListDetailVo detailVo, boolean isAutoSu);

    void getDetailSuccess(OrderDetailVo orderDetailVo);
}
