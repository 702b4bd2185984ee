package com.weldadex.logisticsdriver.mvp.view;

import com.weldadex.network.vo.BankCardVo;
import com.weldadex.network.vo.PayAccountInfo;
import com.valsavan.base.BaseView;

/**
 * Wallet callbacks: the bound card (one without a number when none is bound), the pay account's
 * balance and a finished unbinding.
 */
public interface WalletView extends BaseView {

    void getBankCardSuccess(BankCardVo bankCardVo);

    void getPayInfoSuccess(PayAccountInfo payAccountInfo);

    void unBankCardSuccess();
}
