package com.weldadex.logisticsdriver.mvp.view;

import com.valsavan.base.BaseView;

/**
 * Withdrawal callback: the pay account's balance as the server gives it.
 */
public interface WithDrawalView extends BaseView {

    void getBalanceSuccess(String balance);
}
