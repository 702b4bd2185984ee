/*
 * Extends BaseView; its two methods receive a URL string or an OrderListDetailVo.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.OrderListDetailVo;
import com.valsavan.base.BaseView;

public interface OrderSignView extends BaseView {
    void showSign(String url);

    void getOrderDetailSuccess(OrderListDetailVo detailVo);
}
