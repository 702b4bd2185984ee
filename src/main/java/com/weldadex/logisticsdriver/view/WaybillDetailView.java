/*
 * Extends BaseView; its methods receive an OrderDetailVo or an OrderListDetailVo, and two further
 * methods take no arguments.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.valsavan.base.BaseView;

public interface WaybillDetailView extends BaseView {

    void getDetailSuccess(OrderDetailVo detailVo);

    void getWaybillIdSuccess(OrderListDetailVo data);

    void getWaybillIdFailure();

    void checkAgreementStatus();
}
