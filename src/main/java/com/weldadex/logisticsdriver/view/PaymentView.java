/*
 * Extends BaseView; its methods receive a BalanceVo or a result string, and PaySuccess takes
 * nothing.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.BalanceVo;
import com.valsavan.base.BaseView;

public interface PaymentView extends BaseView {

    void getInfo(BalanceVo balanceVo);

    void PaySuccess();

    void getPriceAomunt(String result);
}
