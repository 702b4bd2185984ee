package com.weldadex.logisticsdriver.haier.ui.view;

import com.weldadex.network.vo.HaierOrderListDetailVo;
import com.valsavan.base.BaseView;

/**
 * Callbacks of the Haier waybill detail.
 */
public interface WaybillDetailView extends BaseView {

    void getOrderDetailSuccess(HaierOrderListDetailVo orderDetail);
}
