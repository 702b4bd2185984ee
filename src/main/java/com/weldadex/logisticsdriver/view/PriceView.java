/*
 * Extends BaseView; its methods receive a PriceListVo or a PriceSumVo, plus an argument-free
 * failure method.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.PriceListVo;
import com.weldadex.network.vo.PriceSumVo;
import com.valsavan.base.BaseView;

public interface PriceView extends BaseView {
    void priceListSuccess(PriceListVo listVo);

    void priceListFailure();

    void priceSum(PriceSumVo sumVo);
}
