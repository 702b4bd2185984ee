/*
 * Extends BaseView with a receiver for an OilOrderListVo and an argument-free failure method.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.OilOrderListVo;
import com.valsavan.base.BaseView;

public interface OilOrderListView extends BaseView {
    void getOilOrderListSuccess(OilOrderListVo listVo);

    void getOilOrderListFailure();
}
